package com.evredor.jxmall.activity.address;

import android.content.Intent;
import android.view.View;

/**
 * The add button: opens the edit screen with no address; the manager reloads when it returns.
 */
class AddConsigneeButtonClickListener implements View.OnClickListener {
	private final ConsigneeManagerActivity activity;

	AddConsigneeButtonClickListener(ConsigneeManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ConsigneeEditActivity.class), ConsigneeManagerActivity.REQUEST_ADD);
	}
}
