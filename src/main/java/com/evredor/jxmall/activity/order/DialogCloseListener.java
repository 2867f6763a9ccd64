/*
 * Click handler that dismisses the detail screen's reason dialog, with the same effect as
 * CancelDialogDismissListener.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    DialogCloseListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reasonDialog.dismiss();
    }
}
