/*
 * Forwards the list's load-more event to the search activity so it fetches more products.
 */
package com.evredor.jxmall.activity.store;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

/**
 * 类描述：加载更多
 */
class SearchLoadMoreListener implements OnLoadMoreListener {

    final StoreSearchActivity activity;

    SearchLoadMoreListener(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        // Passes false, whereas pull-to-refresh passes true after resetting pageNumber to 1.
        activity.loadProducts(false);
    }

}
