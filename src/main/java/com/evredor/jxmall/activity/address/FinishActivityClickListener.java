/*
 * Click handler that closes the address manager screen by calling finish, without setting a result
 * itself.
 */
package com.evredor.jxmall.activity.address;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
	private final ConsigneeManagerActivity activity;

	FinishActivityClickListener(ConsigneeManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
