/*
 * Sends a click on the store home banner image to the action type of the first banner held by the
 * activity.
 */
package com.evredor.jxmall.activity.store;

import android.view.View;

import com.evredor.jxmall.utils.ActionRouter;

/**
 * 类描述：广告图点击监听
 */
class BannerClickListener implements View.OnClickListener {

    final StoreHomeCallback callback;

    BannerClickListener(StoreHomeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // StoreHomeCallback attaches this listener only after finding banners non-null and
        // non-empty, so index 0 exists at that point.
        ActionRouter.openAction(callback.activity, callback.activity.banners[0].getActionType());
    }

}
