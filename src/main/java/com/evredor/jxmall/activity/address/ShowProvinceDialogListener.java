/*
 * Shows the single region dialog, built in initProvinceDialog, when the region text is tapped.
 */
package com.evredor.jxmall.activity.address;

import android.view.View;

class ShowProvinceDialogListener implements View.OnClickListener {
	private final ConsigneeEditActivity activity;

	ShowProvinceDialogListener(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.provinceDialog.show();
	}
}
