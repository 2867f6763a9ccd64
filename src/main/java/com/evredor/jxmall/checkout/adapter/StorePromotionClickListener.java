/*
 * Forwards a click on a store footer's promotion row to the store listener as
 * onStorePromotionClick, with the bound section position. It does nothing without a listener.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

//店铺活动点击
class StorePromotionClickListener implements View.OnClickListener {
    final CheckoutAdapter adapter;
    final int groupPosition;

    StorePromotionClickListener(CheckoutAdapter checkoutAdapter, int groupPosition) {
        adapter = checkoutAdapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        if(adapter.storeListener != null) adapter.storeListener.onStorePromotionClick(v, groupPosition);
    }
}
