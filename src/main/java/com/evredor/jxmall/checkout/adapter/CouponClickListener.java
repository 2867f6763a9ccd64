/*
 * Forwards a click on a store footer's coupon row to the store listener as onCouponClick, with the
 * bound section position. It is ignored when no store listener is set.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

//商品店铺优惠券点击
class CouponClickListener implements View.OnClickListener {
    final CheckoutAdapter adapter;
    final int groupPosition;

    CouponClickListener(CheckoutAdapter checkoutAdapter, int groupPosition) {
        adapter = checkoutAdapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        if(adapter.storeListener != null) adapter.storeListener.onCouponClick(v, groupPosition);

    }
}
