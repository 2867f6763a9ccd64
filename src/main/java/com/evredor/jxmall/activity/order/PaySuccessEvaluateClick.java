/*
 * Opens EvaluateActivity for the order shown on the payment success screen, passing its id as the
 * order_id extra.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;
import android.view.View;

class PaySuccessEvaluateClick implements View.OnClickListener {
    final PaySuccessActivity paySuccessActivity;

    PaySuccessEvaluateClick(PaySuccessActivity activity) {
        paySuccessActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(paySuccessActivity, EvaluateActivity.class);
        intent.putExtra("order_id", paySuccessActivity.orderId);
        paySuccessActivity.startActivity(intent);
    }
}
