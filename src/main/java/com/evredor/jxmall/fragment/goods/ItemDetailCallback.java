/*
 * Completion handler for DetailTopFragment's item-detail request. Success casts the result to
 * ItemDetailResponse and passes its product detail info to bindItemDetail. Cache and failure
 * outcomes toast a message while the fragment is attached, and every path hides the loading
 * indicator first.
 */
package com.evredor.jxmall.fragment.goods;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Item.Model.ItemDetailResponse;
import com.evredor.sdk.util.ToastUtils;

class ItemDetailCallback implements BusinessCallback {
	final DetailTopFragment fragment;

    ItemDetailCallback(DetailTopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject result)
    {
    	fragment.hideLoading();
        // The cast assumes this callback is given only to an item-detail request; any other result
        // type throws ClassCastException.
        ItemDetailResponse response = (ItemDetailResponse)result;
        // Unlike the toast paths, binding runs without an isAdded check.
        fragment.bindItemDetail(response.getProductDetailInfo());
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
