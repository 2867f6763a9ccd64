/*
 * After a successful request it hides loading and resubmits the order through
 * OrderActivity.submitOrderWithFlag, with a null first argument and false as the flag. Cache and
 * failure results instead show the server message or the HTTP error string.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

/**
 * Callback that reloads the order after a successful request.
 */
class RefreshOrderCallback implements BusinessCallback {

	RefreshOrderCallback(OrderActivity a) {
		activity = a;
	}

	final OrderActivity activity;

	@Override
	public void onSuccess(MKBaseObject info) {
		activity.hideLoading();
		// The false flag is what separates this callback from ReloadOrderCallback, which passes
		// true.
		activity.submitOrderWithFlag(null, false);
	}

	@Override
	public void onCacheLoaded(MKBaseObject info) {
		activity.hideLoading();
		ToastUtils.show(activity,
				info.getMessage());
	}

	@Override
	public void onFailure() {
		activity.hideLoading();
		ToastUtils.show(activity,activity.getResources().getString(R.string.http_error));
	}

}
