/*
 * Closes the return reason dialog and writes the wheel's current entry of reasons to both
 * reasonText and afterSaleModel, so what is shown matches what is saved.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class SalesReturnReasonConfirmListener implements View.OnClickListener {

    final SalesReturnServiceEditActivity activity;

    SalesReturnReasonConfirmListener(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.reasonDialog.dismiss();
        activity.reasonText.setText(activity.reasons[activity.reasonWheel.getCurrentItem()]);
        activity.afterSaleModel.setReason(activity.reasons[activity.reasonWheel.getCurrentItem()]);
    }
}
