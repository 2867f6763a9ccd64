/*
 * Relays a tap anywhere on an order card to OrderGroupAdapter's group listener with the card
 * position captured at bind time; if no listener is set, the tap is ignored.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

class GroupRootClickListener implements View.OnClickListener {
    final OrderGroupAdapter adapter;
    final int position;

    GroupRootClickListener(OrderGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.groupClickListener != null) {
            adapter.groupClickListener.onGroupClick(v, position);
        }
    }
}
