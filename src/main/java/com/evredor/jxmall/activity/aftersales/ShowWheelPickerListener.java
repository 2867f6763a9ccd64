/*
 * Opens the reason picker: the wheel gets a fresh adapter over activity.reasons, a starting
 * position is chosen, and the dialog is shown. WheelPickerConfirmListener later reads the wheel's
 * position back.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.sdk.View.wheel.adapter.ArrayWheelAdapter;

class ShowWheelPickerListener implements View.OnClickListener {

    final InitiatArbitrationActivity activity;

    ShowWheelPickerListener(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new adapter on every click picks up the current reasons array.
        activity.reasonWheel.setViewAdapter(new ArrayWheelAdapter<>(activity, activity.reasons));
        // Sets the starting wheel position, e.g. 5 reasons start at index 3, and 2 reasons start
        // at index 1.
        if (activity.reasons.length > 3) {
            activity.reasonWheel.setCurrentItem(3);
        } else {
            activity.reasonWheel.setCurrentItem(activity.reasons.length - 1);
        }
        activity.reasonDialog.show();
    }
}
