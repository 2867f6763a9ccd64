/*
 * Reports a tap on one gift line under a product to the cart listener, passing the section and
 * child positions and the gift's ProductMainModel captured at bind time. It is ignored when no
 * cart listener is set.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.ProductMainModel;

//商品优惠券里的赠品点击
class GiftClickListener implements View.OnClickListener {
    final CheckoutAdapter adapter;
    final int groupPosition;
    final int childPosition;
    final ProductMainModel model1;

    GiftClickListener(CheckoutAdapter checkoutAdapter, int groupPosition,
                      int childPosition, ProductMainModel productMainModel) {
        adapter = checkoutAdapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        model1 = productMainModel;
    }

    @Override
    public void onClick(View v) {
        if(adapter.cartListener != null) adapter.cartListener.onGiftClick(v, groupPosition, childPosition, model1);
    }
}
