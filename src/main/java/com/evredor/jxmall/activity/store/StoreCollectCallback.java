/*
 * Reports the result of adding a favorite on the store info screen. Each outcome hides the loading
 * indicator and shows a toast.
 */
package com.evredor.jxmall.activity.store;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

/**
 * 类描述：收藏店铺
 */
class StoreCollectCallback implements BusinessCallback {

    final StoreInfoActivity activity;

    StoreCollectCallback(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        activity.hideLoading();
        // Only a toast follows; the stored favorite state and the button label stay as they were.
        ToastUtils.show(activity.context,"收藏成功");
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        activity.hideLoading();
        ToastUtils.show(activity.context,object.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity.context,activity.getResources().getString(R.string.http_error));
    }

}
