/*
 * Delete link handler on the edit screen. It calls deleteConsignee directly, which ignores the tap
 * when no consignee is loaded.
 */
package com.evredor.jxmall.activity.address;

import android.view.View;

class DeleteAddressClickListener implements View.OnClickListener {
	private final ConsigneeEditActivity activity;

	DeleteAddressClickListener(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteConsignee();
	}
}
