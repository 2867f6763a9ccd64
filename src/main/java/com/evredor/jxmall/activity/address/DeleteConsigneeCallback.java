/*
 * Handles the delete request sent from ConsigneeEditActivity. Success hides loading, shows a toast
 * and finishes with RESULT_UPDATED so the manager screen reloads its list. onCacheLoaded and
 * onFailure only hide loading and show the server message or the http_error string, and keep the
 * screen open.
 */
package com.evredor.jxmall.activity.address;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class DeleteConsigneeCallback implements BusinessCallback {
	private final ConsigneeEditActivity activity;

	DeleteConsigneeCallback(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(MKBaseObject mkObject) {
		activity.hideLoading();
		ToastUtils.show(activity, "删除成功");
		Intent intent = new Intent(activity,ConsigneeManagerActivity.class);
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
