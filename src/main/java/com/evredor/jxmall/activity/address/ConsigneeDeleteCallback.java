/*
 * Handles the server's reply to an address request made from the manager screen. A success hides
 * loading and reloads the list; a cached reply shows its message and a failure shows the network
 * error.
 */
package com.evredor.jxmall.activity.address;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

/**
 * Result of setting the default address from the manager: the list is loaded again.
 */
class ConsigneeDeleteCallback implements BusinessCallback {
	private final ConsigneeManagerActivity activity;

	ConsigneeDeleteCallback(ConsigneeManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(MKBaseObject mkObject) {
		activity.hideLoading();
		// The list is fetched again rather than edited in place, so the adapter shows the server's
		// current state.
		activity.loadConsignees();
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
