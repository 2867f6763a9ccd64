/*
 * Submits the order: a set buyNumber or cartId goes through commitOrder, and otherwise
 * commitCartOrders is used.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class OrderActionClickListener implements View.OnClickListener {
    final OrderActivity activity;
    OrderActionClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.buyNumber != null || activity.cartId != null) {
            activity.commitOrder();
        } else {
            activity.commitCartOrders();
        }
    }
}
