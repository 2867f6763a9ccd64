/*
 * Closes the SKU fragment when the bound view is tapped. Taps do nothing while the fragment is
 * absent or already hidden.
 */
package com.evredor.jxmall.activity.goods;

import android.view.View;

class VisibleFragmentClickListener implements View.OnClickListener {
    final FreeCombinationActivity activity;

    VisibleFragmentClickListener(FreeCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if((activity.skuFragment != null) && activity.skuFragment.isVisible()) {
            activity.hideSkuFragment();
        }
    }
}
