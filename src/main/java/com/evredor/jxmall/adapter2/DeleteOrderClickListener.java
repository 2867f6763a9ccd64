/*
 * Relays a tap on an order's delete button to OrderGroupAdapter's action listener with the order's
 * uuid; if no listener is set, the tap is ignored.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.OrderModel;

class DeleteOrderClickListener implements View.OnClickListener {
    final OrderGroupAdapter adapter;
    final int position;
    final OrderModel order;

    DeleteOrderClickListener(OrderGroupAdapter adapter, int position, OrderModel order) {
        this.adapter = adapter;
        this.position = position;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            // Type 7 is the state case that binds this listener, which it shares with
            // CommentOrderClickListener.
            adapter.actionListener.onDeleteOrder(v, position, order.getUuid(), 7);
        }
    }
}
