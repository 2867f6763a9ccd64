/*
 * Relays a tap on a product's after-sales button, which is bound for order state 7, to
 * OrderProductAdapter's action listener; if no listener is set, the tap is ignored.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;

class CompletedAfterSalesClickListener implements View.OnClickListener {
    final OrderProductAdapter adapter;
    final int position;
    final OrderDetailModel product;

    CompletedAfterSalesClickListener(OrderProductAdapter adapter, int position, OrderDetailModel product) {
        this.adapter = adapter;
        this.position = position;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            // Action type 0 is also what ReceivedAfterSalesClickListener sends, so both
            // after-sales buttons report the same type.
            adapter.actionListener.onProductAction(v, 0, position, product.getProductUuid());
        }
    }
}
