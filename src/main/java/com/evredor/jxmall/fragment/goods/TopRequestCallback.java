/*
 * Request handler for DetailTopFragment that calls shareProduct on success. Otherwise it toasts
 * the result message or http_error while the fragment is attached. Unlike the other callbacks in
 * this package, it never touches the loading indicator.
 */
package com.evredor.jxmall.fragment.goods;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class TopRequestCallback implements BusinessCallback {
	final DetailTopFragment fragment;

	TopRequestCallback(DetailTopFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(MKBaseObject result) {
        fragment.shareProduct();
	}

	@Override
	public void onCacheLoaded(MKBaseObject result) {
        if(fragment.isAdded())
            ToastUtils.show(fragment.getActivity(), result.getMessage());
	}

	@Override
	public void onFailure() {
		if(fragment.isAdded())
			ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
	}

}
