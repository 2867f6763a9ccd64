/*
 * Click handler that only closes the detail screen's reason dialog, which must already exist when
 * clicked.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class CancelDialogDismissListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    CancelDialogDismissListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reasonDialog.dismiss();
    }
}
