/*
 * Pull-to-refresh handler that reloads the fragment's orders with loadOrders(true), the same mode
 * used after a delete or a receipt succeeds.
 */
package com.evredor.jxmall.fragment.order;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

class OrderListRefreshHandler extends PtrDefaultHandler {
    final OrderListFragment fragment;

    OrderListRefreshHandler (OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.loadOrders(true);
    }
}
