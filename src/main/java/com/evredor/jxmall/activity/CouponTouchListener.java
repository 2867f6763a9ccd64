/*
 * Closes the coupon sheet when the dimmed backdrop behind it is touched.
 */
package com.evredor.jxmall.activity;

import android.view.MotionEvent;
import android.view.View;

class CouponTouchListener implements View.OnTouchListener {
    final MainActivity mainActivity;

    CouponTouchListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mainActivity.hideCouponDialog();
        // Returning true consumes the touch, so it is not passed on to views beneath the backdrop.
        return true;
    }
}
