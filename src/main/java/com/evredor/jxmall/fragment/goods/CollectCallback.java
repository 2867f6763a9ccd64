/*
 * Result handler for a collect request from DetailTopFragment. Each outcome hides the fragment's
 * loading indicator. Success shows a fixed toast text, while cache and failure outcomes show the
 * result's message or the http_error string only while the fragment is attached.
 */
package com.evredor.jxmall.fragment.goods;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class CollectCallback implements BusinessCallback {
	final DetailTopFragment fragment;

    CollectCallback(DetailTopFragment fragment) {
        super();
    	this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject result)
    {
        fragment.hideLoading();
        ToastUtils.show(fragment.getActivity(), "收藏成功");
    }

    @Override
    public void onCacheLoaded(MKBaseObject result)
    {
        fragment.hideLoading();
        // isAdded guards getActivity() and getResources(), which need an attached fragment.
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
