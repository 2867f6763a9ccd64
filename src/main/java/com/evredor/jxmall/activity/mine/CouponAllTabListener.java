/*
 * Switches the coupon screen to its first page, clearing every tab's style, highlighting tab 0,
 * then moving the pager there.
 */
package com.evredor.jxmall.activity.mine;

import android.view.View;

class CouponAllTabListener implements View.OnClickListener{
    final CouponManagerActivity activity;

    CouponAllTabListener(CouponManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetTabStyles();
        activity.highlightTab(0);
        activity.viewPager.setCurrentItem(0);
    }
}
