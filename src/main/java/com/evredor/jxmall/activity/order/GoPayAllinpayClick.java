/*
 * Requests payment data for the current order with pay type 20, which GoPayPayDataCallback hands
 * to the Allinpay assistant's startPay.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class GoPayAllinpayClick implements View.OnClickListener {
    final GoPayActivity goPayActivity;

    GoPayAllinpayClick(GoPayActivity activity) {
        goPayActivity = activity;
    }

    @Override
    public void onClick(View view) {
        goPayActivity.requestPaymentInfo(goPayActivity.orderId, 20);
    }
}
