package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.sdk.View.wheel.adapter.ArrayWheelAdapter;

class ReturnWheelPickerShowListener implements View.OnClickListener {
    final SalesReturnServiceEditActivity activity;

    ReturnWheelPickerShowListener(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reasonWheel.setViewAdapter(new ArrayWheelAdapter<>(activity.context, activity.reasons));
        // The start index is 3 when there are more than three reasons, otherwise reasons.length - 1;
        // for example, 2 reasons gives index 1.
        if (activity.reasons.length > 3) {
            activity.reasonWheel.setCurrentItem(3);
        } else {
            activity.reasonWheel.setCurrentItem(activity.reasons.length - 1);
        }
        activity.reasonDialog.show();
    }
}
