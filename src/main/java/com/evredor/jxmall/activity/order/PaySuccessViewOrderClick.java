/*
 * View-order button on the payment success screen. With payNow "1", it opens MyOrderActivity with
 * order_type "2". With any other payNow, it opens OrderDetailActivity for orderId, passing
 * fragmentTag as the int 2 while order_type is a string.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;
import android.view.View;

class PaySuccessViewOrderClick implements View.OnClickListener {
    final PaySuccessActivity paySuccessActivity;

    PaySuccessViewOrderClick(PaySuccessActivity activity) {
        paySuccessActivity = activity;
    }

    @Override
    public void onClick(View view) {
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
