/*
 * Handles the server reply to deleting an order from the detail screen. Every outcome hides the
 * loading indicator. Only success closes the screen; the cached and failure paths leave it open
 * and show a message.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class DeleteOrderCallback implements BusinessCallback {
    final OrderDetailActivity activity;
    DeleteOrderCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject result) {
        activity.hideLoading();
        ToastUtils.show(activity, "删除订单成功");
        // The screen is closed since the order no longer exists.
        activity.finish();
    }

    @Override
    public void onCacheLoaded(MKBaseObject response) {
        activity.hideLoading();
        ToastUtils.show(activity, response.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
