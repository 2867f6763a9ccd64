/*
 * Loads cancellation reasons for the order detail screen by splitting the server's cancel text on
 * semicolons into the activity's reasons array. Cached or failed replies are only logged.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderCancelResponse;

class OrderCancelCallback implements BusinessCallback {
    final OrderDetailActivity orderDetailActivity;

    OrderCancelCallback(OrderDetailActivity activity) {
        orderDetailActivity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        OrderCancelResponse response = (OrderCancelResponse)object;
        // For example, "a;b;c" gives three reasons, while an empty string yields one empty entry.
        orderDetailActivity.reasons = response.getCancelRespons().split(";");
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        com.evredor.sdk.util.Logger.info("msg = " + object.getMessage());
    }

    @Override
    public void onFailure() {
        com.evredor.sdk.util.Logger.info("msg = error");
    }
}
