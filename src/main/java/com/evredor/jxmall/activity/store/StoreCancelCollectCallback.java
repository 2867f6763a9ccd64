/*
 * Reports the result of removing a favorite on the store info screen. Each outcome hides the
 * loading indicator and shows a toast.
 */
package com.evredor.jxmall.activity.store;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

/**
 * 类描述：取消收藏店铺
 */
class StoreCancelCollectCallback implements BusinessCallback {

    final StoreInfoActivity activity;

    StoreCancelCollectCallback(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        activity.hideLoading();
        // Only a toast follows; the store's favorite state and the button label are not updated
        // here.
        ToastUtils.show(activity.context,"取消收藏");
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
