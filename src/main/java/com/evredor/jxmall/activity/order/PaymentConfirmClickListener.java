/*
 * Confirms an order cancellation: it closes the reason dialog, then cancels the loaded order using
 * the reason at the wheel's current index, which must lie within the reasons array.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class PaymentConfirmClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    PaymentConfirmClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reasonDialog.dismiss();
        activity.cancelOrder(activity.orderResponse.getOrderMainModel().getUuid(), activity.reasons[activity.reasonWheel.getCurrentItem()]);
    }
}
