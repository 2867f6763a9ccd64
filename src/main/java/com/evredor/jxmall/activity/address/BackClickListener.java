/*
 * Title bar back handler for ConsigneeEditActivity that matches its onBackPressed. It finishes
 * with RESULT_OK, so the manager screen does not reload its list.
 */
package com.evredor.jxmall.activity.address;

import android.view.View;

/**
 * listen to the back press
	*/
	class BackClickListener implements View.OnClickListener {
	private final ConsigneeEditActivity activity;

	BackClickListener(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(ConsigneeManagerActivity.RESULT_OK );
		activity.finish();
	}
}
