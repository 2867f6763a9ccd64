/*
 * Handles the modify request sent by ConsigneeEditActivity for an existing consignee. Success
 * hides loading, shows a toast and finishes with RESULT_UPDATED, which makes the manager screen
 * reload. onCacheLoaded and onFailure hide loading, show a message and leave the form open for
 * another try.
 */
package com.evredor.jxmall.activity.address;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class UpdateConsigneeCallback implements BusinessCallback {
	private final ConsigneeEditActivity activity;

	UpdateConsigneeCallback(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(MKBaseObject mkObject) {
		activity.hideLoading();
		ToastUtils.show(activity, "修改成功");
		Intent intent = new Intent(activity,	ConsigneeManagerActivity.class);
		activity.setResult(ConsigneeManagerActivity.RESULT_UPDATED, intent);
		activity.finish();
	}

	@Override
	public void onCacheLoaded(MKBaseObject mkObject) {
		activity.hideLoading();
		ToastUtils.show(activity, mkObject.getMessage());
	}

	@Override
	public void onFailure() {
		activity.hideLoading();
		ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
	}
}
