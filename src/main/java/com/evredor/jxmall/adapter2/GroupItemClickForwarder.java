/*
 * Bridges a tap on a product row inside an order card to OrderGroupAdapter's group listener. It
 * pairs the card position captured at bind time with the row index supplied by OrderViewHolder,
 * and the tap is ignored if no listener is set.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

import com.evredor.jxmall.adapter.holder.order.OrderViewHolder;

class GroupItemClickForwarder implements OrderViewHolder.OrderItemClickListener {
    final OrderGroupAdapter adapter;
    final int position;

    GroupItemClickForwarder(OrderGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(View v, int itemPosition) {
        if (adapter.groupClickListener != null) {
            adapter.groupClickListener.onGroupItemClick(v, position, itemPosition);
        }
    }
}
