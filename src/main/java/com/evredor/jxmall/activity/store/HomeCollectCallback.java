/*
 * Reports the result of adding a store to favorites from the store home screen with a toast.
 * Unlike the cancel callback, it changes neither the stored favorite state nor the icon.
 */
package com.evredor.jxmall.activity.store;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Item.Model.DetailCollectResponse;
import com.evredor.sdk.util.ToastUtils;

/**
 * 类描述：收藏回调
 */
class HomeCollectCallback implements BusinessCallback {

    final StoreHomeActivity activity;

    HomeCollectCallback(StoreHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        DetailCollectResponse response = (DetailCollectResponse)object;
        ToastUtils.show(activity, "收藏成功");
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        // A cached reply shows its own server message instead of the success text.
        ToastUtils.show(activity,object.getMessage());
    }

    @Override
    public void onFailure() {
        ToastUtils.show(activity,activity.getResources().getString(R.string.http_error));
    }

}
