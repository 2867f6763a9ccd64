/*
 * Rebuilds the reason wheel from reasonItems, then opens the reason dialog with an entry already
 * selected.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.sdk.View.wheel.adapter.ArrayWheelAdapter;

class ReasonPickerOpenListener implements View.OnClickListener {

    final RefundMoneyServiceEditActivity activity;

    ReasonPickerOpenListener(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.reasonWheel.setViewAdapter(new ArrayWheelAdapter<String>(activity, activity.reasonItems));
        // Index 3 is preselected when more than three reasons exist, otherwise the last one; for
        // example, two reasons select index 1.
        if (activity.reasonItems.length > 3){
            activity.reasonWheel.setCurrentItem(3);
        }else{
            activity.reasonWheel.setCurrentItem(activity.reasonItems.length - 1);
        }
        activity.reasonDialog.show();
    }
}
