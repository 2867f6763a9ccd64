/*
 * Requests payment data for the current order with pay type 30, which GoPayPayDataCallback routes
 * to launchWeixinOrder.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class GoPayWeixinClick implements View.OnClickListener {
    final GoPayActivity goPayActivity;

    GoPayWeixinClick(GoPayActivity activity) {
        goPayActivity = activity;
    }

    @Override
    public void onClick(View view) {
        goPayActivity.requestPaymentInfo(goPayActivity.orderId, 30);
    }
}
