package com.evredor.jxmall.fragment.aftersale;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;

/**
 * Every outcome ends the loading state. Only a successful response reloads the after-sales list.
 */
class RefundListCallback implements BusinessCallback {

    final RefundListFragment fragment;

    RefundListCallback(RefundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        fragment.hideLoading();
        fragment.loadAfterSales(true);
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        fragment.hideLoading();
    }

    @Override
    public void onFailure() {
        fragment.hideLoading();
    }
}
