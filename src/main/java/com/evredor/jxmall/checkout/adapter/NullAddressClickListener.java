/*
 * Forwards a tap on the empty-address prompt in the first store header to the cart listener with
 * its section position. It is ignored when no listener is set.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

//空地址点击
class NullAddressClickListener implements View.OnClickListener {
    final CheckoutAdapter adapter;
    final int groupPosition;

    NullAddressClickListener(CheckoutAdapter checkoutAdapter, int groupPosition) {
        adapter = checkoutAdapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        if(adapter.cartListener != null) adapter.cartListener.onNullAddressClick(v, groupPosition);

    }
}
