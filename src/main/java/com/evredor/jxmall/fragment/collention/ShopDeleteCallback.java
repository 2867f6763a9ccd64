/*
 * Ends the loading state of a CollectionShopFragment once a store delete request answers,
 * whichever of the three outcomes arrives. The toast uses the fragment's context field, not its
 * activity.
 */
package com.evredor.jxmall.fragment.collention;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class ShopDeleteCallback implements BusinessCallback {

    final CollectionShopFragment fragment;

    ShopDeleteCallback(CollectionShopFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Success dismisses the loading indicator and shows a toast; cache and failure only dismiss
     * it.
     */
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
