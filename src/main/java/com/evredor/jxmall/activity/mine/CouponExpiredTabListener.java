/*
 * Switches the coupon screen to page index 2, resetting all tab styles before highlighting that
 * tab and moving the pager.
 */
package com.evredor.jxmall.activity.mine;

import android.view.View;

class CouponExpiredTabListener implements View.OnClickListener{
    final CouponManagerActivity activity;

    CouponExpiredTabListener(CouponManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetTabStyles();
        activity.highlightTab(2);
        activity.viewPager.setCurrentItem(2);
    }
}
