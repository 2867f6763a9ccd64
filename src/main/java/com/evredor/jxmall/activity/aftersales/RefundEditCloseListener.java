/*
 * Finishes the refund edit activity when the attached view is clicked, leaving the screen without
 * saving.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class RefundEditCloseListener implements View.OnClickListener {

    final RefundMoneyServiceEditActivity activity;

    RefundEditCloseListener(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
