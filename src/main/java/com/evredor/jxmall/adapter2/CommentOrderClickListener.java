/*
 * Relays a tap on an order's comment button to OrderGroupAdapter's action listener, passing the
 * whole order model rather than only its uuid; if no listener is set, the tap is ignored.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.OrderModel;

class CommentOrderClickListener implements View.OnClickListener {
    final OrderGroupAdapter adapter;
    final int position;
    final OrderModel order;

    CommentOrderClickListener(OrderGroupAdapter adapter, int position, OrderModel order) {
        this.adapter = adapter;
        this.position = position;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            // Type 7 is the order state under which OrderGroupAdapter binds this listener.
            adapter.actionListener.onOrderAction(v, position, order, 7);
        }
    }
}
