/*
 * Keeps the coupon tab highlight in step with swipes, so a swipe and a tab tap end in the same
 * styled state.
 */
package com.evredor.jxmall.activity.mine;

import android.support.v4.view.ViewPager;

class CouponPageChangeListener implements ViewPager.OnPageChangeListener{
    final CouponManagerActivity activity;

    CouponPageChangeListener(CouponManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Styles are reset before highlighting, so exactly one tab stays marked after each page
        // change.
        activity.resetTabStyles();
        activity.highlightTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
