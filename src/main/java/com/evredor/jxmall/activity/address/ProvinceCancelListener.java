/*
 * Cancel button of the region picker. It closes the dialog without copying selectedRegion, so the
 * form keeps its last confirmed region.
 */
package com.evredor.jxmall.activity.address;

import android.view.View;

class ProvinceCancelListener implements View.OnClickListener {

	private final ConsigneeEditActivity activity;

	ProvinceCancelListener(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.provinceDialog.cancel();
	}
}
