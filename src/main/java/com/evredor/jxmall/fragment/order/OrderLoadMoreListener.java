/*
 * Load-more listener that asks the fragment for further orders with loadOrders(false), the
 * counterpart of the true passed on refresh.
 */
package com.evredor.jxmall.fragment.order;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class OrderLoadMoreListener implements OnLoadMoreListener {
    final OrderListFragment fragment;

    OrderLoadMoreListener (OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        fragment.loadOrders(false);
    }
}
