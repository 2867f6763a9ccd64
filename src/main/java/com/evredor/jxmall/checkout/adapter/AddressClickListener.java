/*
 * Forwards a click on the address block in the first store header to the adapter's cart listener
 * as onAddressClick, with the section position captured at bind time. The click is dropped when no
 * listener is set.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

//地址点击
class AddressClickListener implements View.OnClickListener {
    final CheckoutAdapter adapter;
    final int groupPosition;

    AddressClickListener(CheckoutAdapter checkoutAdapter, int groupPosition) {
        adapter = checkoutAdapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        if(adapter.cartListener != null) adapter.cartListener.onAddressClick(v, groupPosition);
    }
}
