/*
 * Handles the response to a product collect request from DetailTopFragment. Loading is hidden in
 * every case, success shows a fixed toast text, and cache or failure outcomes toast the result
 * message or http_error only while attached.
 */
package com.evredor.jxmall.fragment.goods;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class ProductCollectCallback implements BusinessCallback {
	final DetailTopFragment fragment;

	ProductCollectCallback(DetailTopFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(MKBaseObject result) {
		fragment.hideLoading();
        ToastUtils.show(fragment.getActivity(), "商品收藏成功");
	}

	@Override
	public void onCacheLoaded(MKBaseObject result) {
		fragment.hideLoading();
		// A cached result only shows its message and changes no state.
		if(fragment.isAdded())
            ToastUtils.show(fragment.getActivity(), result.getMessage());
	}

	@Override
	public void onFailure() {
		fragment.hideLoading();
		if(fragment.isAdded())
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
	}

}
