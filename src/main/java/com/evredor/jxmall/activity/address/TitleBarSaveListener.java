/*
 * Title bar right-button handler that calls saveConsignee, which validates the form and then adds
 * or updates the consignee.
 */
package com.evredor.jxmall.activity.address;

import com.evredor.sdk.View.TitleBar;

class TitleBarSaveListener implements TitleBar.OnRightClickListener {
	private final ConsigneeEditActivity activity;

	TitleBarSaveListener(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightClick() {
		activity.saveConsignee();

	}
}
