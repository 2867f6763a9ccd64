/*
 * Relays a tap on an order's pay button, which is bound for order state 1, to OrderGroupAdapter's
 * action listener; if no listener is set, the tap is ignored.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.OrderModel;

class PayOrderClickListener implements View.OnClickListener {
    final OrderGroupAdapter adapter;
    final int position;
    final OrderModel order;

    PayOrderClickListener(OrderGroupAdapter adapter, int position, OrderModel order) {
        this.adapter = adapter;
        this.position = position;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            // Passes the order id and the group uuid, plus type 1 to match the binding state.
            adapter.actionListener.onPayOrder(v, position, order.getOrderId(), order.getOrderGroupUuid(), 1);
        }
    }
}
