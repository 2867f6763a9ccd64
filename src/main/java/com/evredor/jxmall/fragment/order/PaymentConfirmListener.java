/*
 * Confirm button of the cancel-reason dialog. It closes the dialog and cancels the stored order
 * with the reason at the wheel's selected index.
 */
package com.evredor.jxmall.fragment.order;

import android.view.View;

class PaymentConfirmListener implements View.OnClickListener {
    final OrderListFragment fragment;

    PaymentConfirmListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cancelReasonDialog.dismiss();
        fragment.cancelOrder(fragment.orderId, fragment.cancelReasons[fragment.reasonWheel.getCurrentItem()]);
    }
}
