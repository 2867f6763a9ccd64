/*
 * Closes the coupon sheet when its close button is clicked, through MainActivity.hideCouponDialog.
 */
package com.evredor.jxmall.activity;

import android.view.View;

class CouponCloseListener implements View.OnClickListener {
    final MainActivity mainActivity;

    CouponCloseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.hideCouponDialog();
    }
}
