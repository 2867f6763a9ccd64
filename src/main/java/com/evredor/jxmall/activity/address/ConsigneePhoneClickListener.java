package com.evredor.jxmall.activity.address;

import android.view.View;

/**
 * Set on the street address field: shows its cursor once it is tapped.
 */
class ConsigneePhoneClickListener implements View.OnClickListener {
	private final ConsigneeEditActivity activity;

	ConsigneePhoneClickListener(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addressEdit.setCursorVisible(true);
	}
}
