/*
 * Forwards a click on the store row inside the address header to the cart listener as
 * onAddressEditClick, with the section position captured at bind time. It does nothing while no
 * cart listener is set.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

//店铺栏点击
class AddressEditClickListener implements View.OnClickListener {
    final CheckoutAdapter adapter;
    final int groupPosition;

    AddressEditClickListener(CheckoutAdapter checkoutAdapter, int groupPosition) {
        adapter = checkoutAdapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        if(adapter.cartListener != null) adapter.cartListener.onAddressEditClick(v, groupPosition);
    }
}
