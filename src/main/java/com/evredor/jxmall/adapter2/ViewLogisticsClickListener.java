/*
 * Relays a tap on an order's logistics button, which is bound for order state 6, to
 * OrderGroupAdapter's action listener; if no listener is set, the tap is ignored.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.OrderModel;

class ViewLogisticsClickListener implements View.OnClickListener {
    final OrderGroupAdapter adapter;
    final int position;
    final OrderModel order;

    ViewLogisticsClickListener(OrderGroupAdapter adapter, int position, OrderModel order) {
        this.adapter = adapter;
        this.position = position;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            // Sends the order id and type 6, which matches the binding state.
            adapter.actionListener.onViewLogistics(v, position, order.getOrderId(), 6);
        }
    }
}
