/*
 * Relays a tap on an order's confirm-receipt button to OrderGroupAdapter's action listener with
 * the order's uuid; if no listener is set, the tap is ignored.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.OrderModel;

class ConfirmReceiptClickListener implements View.OnClickListener {
    final OrderGroupAdapter adapter;
    final int position;
    final OrderModel order;

    ConfirmReceiptClickListener(OrderGroupAdapter adapter, int position, OrderModel order) {
        this.adapter = adapter;
        this.position = position;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            // Type 6 is the order state under which OrderGroupAdapter binds this listener.
            adapter.actionListener.onConfirmReceipt(v, position, order.getUuid(), 6);
        }
    }
}
