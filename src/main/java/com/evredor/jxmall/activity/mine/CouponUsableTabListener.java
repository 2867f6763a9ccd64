/*
 * Switches the coupon screen to page index 1, clearing every tab's style first and then
 * highlighting that tab.
 */
package com.evredor.jxmall.activity.mine;

import android.view.View;

class CouponUsableTabListener implements View.OnClickListener{
    final CouponManagerActivity activity;

    CouponUsableTabListener(CouponManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetTabStyles();
        activity.highlightTab(1);
        activity.viewPager.setCurrentItem(1);
    }
}
