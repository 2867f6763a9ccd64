/*
 * Relays a tap on an order card's store name to OrderGroupAdapter's group listener, adding the
 * store uuid of the order captured at bind time; if no listener is set, the tap is ignored.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.OrderModel;

class StoreClickListener implements View.OnClickListener {
    final OrderGroupAdapter adapter;
    final int position;
    final OrderModel order;

    StoreClickListener(OrderGroupAdapter adapter, int position, OrderModel order) {
        this.adapter = adapter;
        this.position = position;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (adapter.groupClickListener != null) {
            adapter.groupClickListener.onStoreClick(v, position, order.getStoreUuid());
        }
    }
}
