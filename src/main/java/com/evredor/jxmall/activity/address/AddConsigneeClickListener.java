package com.evredor.jxmall.activity.address;

import android.content.Intent;
import android.view.View;

/**
 * Opens the edit screen with no address, to add one; the manager reloads when it returns.
 */
class AddConsigneeClickListener implements View.OnClickListener {
	private final ConsigneeManagerActivity activity;

	AddConsigneeClickListener(ConsigneeManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ConsigneeEditActivity.class), ConsigneeManagerActivity.REQUEST_ADD);
	}
}
