/*
 * Relays a tap on a product's complain button, which is bound for order state 1, to
 * OrderProductAdapter's action listener with the product uuid; if no listener is set, the tap is
 * ignored.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;

class PendingComplainClickListener implements View.OnClickListener {
    final OrderProductAdapter adapter;
    final int position;
    final OrderDetailModel product;

    PendingComplainClickListener(OrderProductAdapter adapter, int position, OrderDetailModel product) {
        this.adapter = adapter;
        this.position = position;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            // Type 2 is the value every complain listener sends.
            adapter.actionListener.onProductAction(v, 2, position, product.getProductUuid());
        }
    }
}
