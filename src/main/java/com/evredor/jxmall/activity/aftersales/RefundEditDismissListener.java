/*
 * Closes the refund edit screen's reason dialog when the attached view is clicked, leaving the
 * activity open.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class RefundEditDismissListener implements View.OnClickListener {

    final RefundMoneyServiceEditActivity activity;

    RefundEditDismissListener(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reasonDialog.dismiss();
    }
}
