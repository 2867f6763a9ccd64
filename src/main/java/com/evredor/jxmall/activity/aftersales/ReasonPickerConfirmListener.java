/*
 * Closes the reason dialog and applies the wheel's current entry of reasonItems to both the
 * visible reason text and saveModel, keeping the two the same.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class ReasonPickerConfirmListener implements View.OnClickListener {

    final RefundMoneyServiceEditActivity activity;

    ReasonPickerConfirmListener(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.reasonDialog.dismiss();
        activity.reasonText.setText(activity.reasonItems[activity.reasonWheel.getCurrentItem()]);
        activity.saveModel.setReason(activity.reasonItems[activity.reasonWheel.getCurrentItem()]);
    }
}
