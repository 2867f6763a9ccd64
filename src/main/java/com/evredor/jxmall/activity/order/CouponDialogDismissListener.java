/*
 * Click handler that only closes the order screen's coupon dialog. The typed number and the
 * selected section are left untouched.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class CouponDialogDismissListener implements View.OnClickListener {
    final OrderActivity activity;
    CouponDialogDismissListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
