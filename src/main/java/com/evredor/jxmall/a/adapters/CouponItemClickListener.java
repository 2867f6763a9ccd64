/*
 * Holds a coupon adapter and a row position and, when the get button is tapped, passes the view
 * and that position to the adapter's listener if one is set.
 */
package com.evredor.jxmall.a.adapters;

import android.view.View;

class CouponItemClickListener implements View.OnClickListener {

    final CouponAdapter owner;
    final int position;

    CouponItemClickListener(CouponAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if(owner.listener != null){
            owner.listener.onItemClick(v,position);
        }
    }
}
