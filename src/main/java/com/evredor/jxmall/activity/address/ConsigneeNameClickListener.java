package com.evredor.jxmall.activity.address;

import android.view.View;

/**
 * Set on the phone field: shows its cursor once it is tapped.
 */
class ConsigneeNameClickListener implements View.OnClickListener {
	private final ConsigneeEditActivity activity;

	ConsigneeNameClickListener(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneEdit.setCursorVisible(true);
	}
}
