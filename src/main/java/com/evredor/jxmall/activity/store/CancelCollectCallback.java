/*
 * Handles the reply to removing a store from favorites on the store home screen. A confirmed
 * success resets the favorite state and icon, and every other outcome only shows a toast.
 */
package com.evredor.jxmall.activity.store;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

/**
 * 类描述：取消收藏店铺
 */
class CancelCollectCallback implements BusinessCallback {

    final StoreHomeActivity activity;

    CancelCollectCallback(StoreHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {

        // Success depends on the server message equalling "成功", not just on reaching onSuccess.
        // Any other message leaves the state and icon unchanged.
        if ("成功".equals(object.getMessage())) {
            // "0" is the not-favorited value; StoreHomeCallback shows the collected icon only for
            // "1".
            activity.storeInfo.setFavoriteState("0");
            activity.favoriteButton.setImageResource(R.mipmap.store_collect);
            ToastUtils.show(activity, "取消收藏");
        } else {
            ToastUtils.show(activity,"取消失败");
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        ToastUtils.show(activity,object.getMessage());
    }

    @Override
    public void onFailure() {
        ToastUtils.show(activity,activity.getResources().getString(R.string.http_error));
    }

}
