/*
 * Requests payment data for the current order with pay type 22, the code that
 * GoPayPayDataCallback's switch routes to launchAlipay.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class GoPayAlipayClick implements View.OnClickListener {
    final GoPayActivity goPayActivity;

    GoPayAlipayClick(GoPayActivity activity) {
        goPayActivity = activity;
    }

    @Override
    public void onClick(View view) {
        goPayActivity.requestPaymentInfo(goPayActivity.orderId, 22);
    }
}
