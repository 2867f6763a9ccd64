/*
 * Sends a tap on a product's promotion area to the cart listener as onProductCouponClick, with the
 * section and child positions captured at bind time. It is ignored while no cart listener is set.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

//商品优惠券点击
class ProductCouponClickListener implements View.OnClickListener {
    final CheckoutAdapter adapter;
    final int groupPosition;
    final int childPosition;

    ProductCouponClickListener(CheckoutAdapter checkoutAdapter, int groupPosition, int childPosition) {
        adapter = checkoutAdapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        if(adapter.cartListener != null) adapter.cartListener.onProductCouponClick(v, groupPosition, childPosition);

    }
}
