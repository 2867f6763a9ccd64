/*
 * Callback for a payment request made from the order detail screen. On success it opens
 * PaySuccessActivity with the order's id and total money and pay_now "0", rather than the "1" the
 * direct payment paths send. Cached replies and failures hide the loading indicator and show a
 * toast.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;

class OrderDetailPayCallback implements BusinessCallback {
    final OrderDetailActivity orderDetailActivity;

    OrderDetailPayCallback(OrderDetailActivity activity) {
        orderDetailActivity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        Intent intent = new Intent(orderDetailActivity, PaySuccessActivity.class);
        intent.putExtra("order_id", orderDetailActivity.orderResponse.getOrderMainModel().getOrderId());
        intent.putExtra("order_price", orderDetailActivity.orderResponse.getOrderMainModel().getTotalMoney());
        intent.putExtra("pay_now", "0");
        orderDetailActivity.startActivity(intent);
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        orderDetailActivity.hideLoading();
        com.evredor.sdk.util.ToastUtils.show(orderDetailActivity, object.getMessage());
    }

    @Override
    public void onFailure() {
        orderDetailActivity.hideLoading();
        com.evredor.sdk.util.ToastUtils.show(orderDetailActivity, orderDetailActivity.getResources().getString(R.string.http_error));
    }
}
