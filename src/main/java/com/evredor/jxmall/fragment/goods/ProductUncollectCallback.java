/*
 * Response handler for a product uncollect request from DetailTopFragment. Every outcome hides
 * loading first. Success shows a fixed toast text, while cache and failure outcomes toast the
 * result message or http_error only while the fragment is attached.
 */
package com.evredor.jxmall.fragment.goods;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class ProductUncollectCallback implements BusinessCallback {
	final DetailTopFragment fragment;

    ProductUncollectCallback(DetailTopFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(MKBaseObject result)
    {
    	fragment.hideLoading();
        ToastUtils.show(fragment.getActivity(), "取消收藏成功");
    }

    @Override
    public void onCacheLoaded(MKBaseObject result)
    {
        fragment.hideLoading();
        if(fragment.isAdded())
            ToastUtils.show(fragment.getActivity(), result.getMessage());
    }

    @Override
    public void onFailure()
    {
        fragment.hideLoading();
        if(fragment.isAdded())
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
    }
}
