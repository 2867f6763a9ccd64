/*
 * Confirms the reason picker: it closes the dialog and shows the reason at the wheel's current
 * position, so the text matches the chosen index.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class WheelPickerConfirmListener implements View.OnClickListener {

    final InitiatArbitrationActivity activity;

    WheelPickerConfirmListener(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reasonDialog.dismiss();
        activity.reasonText.setText(activity.reasons[activity.reasonWheel.getCurrentItem()]);
    }
}
