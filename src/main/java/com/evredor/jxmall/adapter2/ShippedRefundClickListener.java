/*
 * Relays a tap on a product's refund button, which is bound for order state 5, to
 * OrderProductAdapter's action listener; if no listener is set, the tap is ignored.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;

class ShippedRefundClickListener implements View.OnClickListener {
    final OrderProductAdapter adapter;
    final int position;
    final OrderDetailModel product;

    ShippedRefundClickListener(OrderProductAdapter adapter, int position, OrderDetailModel product) {
        this.adapter = adapter;
        this.position = position;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            // Type 1 is the same value that PaidRefundClickListener sends.
            adapter.actionListener.onProductAction(v, 1, position, product.getProductUuid());
        }
    }
}
