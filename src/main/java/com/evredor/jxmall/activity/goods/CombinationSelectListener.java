/*
 * Opens the SKU fragment when a row's main area is tapped. It resets selectedPosition to 0 and
 * records the row in currentIndex. Unlike onPrimaryClick in CombinationItemActionListener, it
 * leaves skuBackground unchanged.
 */
package com.evredor.jxmall.activity.goods;

import android.view.View;

import com.evredor.jxmall.adapter.detail.FreeCombinationAdapter;

class CombinationSelectListener implements FreeCombinationAdapter.FreeCombinationMainListener {
    final FreeCombinationActivity activity;

    CombinationSelectListener(FreeCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMainClick(View v, int position) {
        activity.selectedPosition = 0;
        activity.currentIndex = position;
        activity.showSkuFragment(activity.selectedPosition, activity.currentIndex);
    }
}
