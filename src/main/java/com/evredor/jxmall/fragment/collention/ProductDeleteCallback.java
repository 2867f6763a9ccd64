/*
 * Ends the loading state of a CollectionProductFragment once a delete request answers. Success
 * also shows a fixed deletion toast through the fragment's context field, while a cached result or
 * a failure shows nothing else.
 */
package com.evredor.jxmall.fragment.collention;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class ProductDeleteCallback implements BusinessCallback {

    final CollectionProductFragment fragment;

    ProductDeleteCallback(CollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        fragment.dismissLoading();
        ToastUtils.show(fragment.context, "删除成功");
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        fragment.dismissLoading();
    }

    @Override
    public void onFailure() {
        fragment.dismissLoading();
    }
}
