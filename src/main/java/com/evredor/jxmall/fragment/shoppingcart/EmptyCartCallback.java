/*
 * Accepts success, cached and failure replies and does nothing with any of them, so a request
 * using it leaves the fragment unchanged.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;

/**
 * CartFragment 成功/失败回调空实现
 */
class EmptyCartCallback implements BusinessCallback {
    final CartFragment fragment;

    EmptyCartCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject baseObject) {

    }

    @Override
    public void onCacheLoaded(MKBaseObject baseObject) {

    }

    @Override
    public void onFailure() {

    }
}
