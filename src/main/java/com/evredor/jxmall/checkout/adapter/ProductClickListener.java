/*
 * Sends a tap on a product row to the cart listener as onProductClick, with the section and child
 * positions captured at bind time. Nothing happens while no cart listener is set.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

//商品点击
class ProductClickListener implements View.OnClickListener {
    final CheckoutAdapter adapter;
    final int groupPosition;
    final int childPosition;

    ProductClickListener(CheckoutAdapter checkoutAdapter, int groupPosition, int childPosition) {
        adapter = checkoutAdapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        if(adapter.cartListener != null) adapter.cartListener.onProductClick(v, groupPosition, childPosition);
    }
}
