/*
 * Click handler that dismisses the order screen's dialog field, with the same effect as
 * CouponDialogDismissListener.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class OrderDialogDismissListener implements View.OnClickListener {
    final OrderActivity activity;
    OrderDialogDismissListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
