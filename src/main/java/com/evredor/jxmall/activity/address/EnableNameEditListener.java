package com.evredor.jxmall.activity.address;

import android.view.View;

/**
 * Listens to the name texfield
 * Shows the cursor of the name text field when clicking
 */
class EnableNameEditListener implements View.OnClickListener {
	private final ConsigneeEditActivity activity;

	EnableNameEditListener(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Once shown, the cursor stays visible; nothing in this screen hides it again.
		activity.nameEdit.setCursorVisible(true);
	}
}
