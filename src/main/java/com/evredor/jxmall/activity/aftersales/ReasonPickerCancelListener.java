/*
 * Closes the refund reason dialog without touching the reason text or saveModel, so the earlier
 * choice stays.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class ReasonPickerCancelListener implements View.OnClickListener {

    final RefundMoneyServiceEditActivity activity;

    ReasonPickerCancelListener(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.reasonDialog.dismiss();
    }
}
