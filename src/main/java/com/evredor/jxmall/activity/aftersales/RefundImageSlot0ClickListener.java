/*
 * Opens the refund detail picture viewer at slot 0 over activity.pictures, always passing a fixed
 * picture length of 3.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class RefundImageSlot0ClickListener implements View.OnClickListener {

    final RefundMoneyDetailActivity activity;

    RefundImageSlot0ClickListener(RefundMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showBigPicture(0, activity.pictures, 3);
    }
}
