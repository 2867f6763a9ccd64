/*
 * Back button on the payment success screen. When payNow is "1", it opens MyOrderActivity with
 * order_type "2". Any other value, including null, opens OrderDetailActivity for the order with
 * fragmentTag 2.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;

import com.evredor.sdk.View.TitleBar;

class PaySuccessBackListener implements TitleBar.OnLeftClickListener {
    final PaySuccessActivity paySuccessActivity;

    PaySuccessBackListener(PaySuccessActivity activity) {
        paySuccessActivity = activity;
    }

    @Override
    public void onLeftClick() {
        // Calling equals on the literal keeps a null payNow from throwing.
        if ("1".equals(paySuccessActivity.payNow)) {
            Intent intent = new Intent(paySuccessActivity, MyOrderActivity.class);
            intent.putExtra("order_type", String.valueOf(2));
            paySuccessActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(paySuccessActivity, OrderDetailActivity.class);
            intent.putExtra("order_id", paySuccessActivity.orderId);
            intent.putExtra("fragmentTag", 2);
            paySuccessActivity.startActivity(intent);
        }
    }
}
