/*
 * Relays a tap on an order's cancel button to OrderGroupAdapter's action listener, which is read
 * at click time; if no listener is set, the tap is ignored.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.OrderModel;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderGroupAdapter adapter;
    final int position;
    final OrderModel order;

    CancelOrderClickListener(OrderGroupAdapter adapter, int position, OrderModel order) {
        this.adapter = adapter;
        this.position = position;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            // Type 1 is the order state under which OrderGroupAdapter binds this listener.
            adapter.actionListener.onCancelOrder(v, position, order.getUuid(), 1);
        }
    }
}
