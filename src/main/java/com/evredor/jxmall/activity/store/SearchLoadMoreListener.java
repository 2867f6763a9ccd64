package com.evredor.jxmall.activity.store;

import com.chanven.lib.cptr.loadmore.h;

/**
 * 类描述：加载更多
 */
class SearchLoadMoreListener implements h {

    final StoreSearchActivity activity;

    SearchLoadMoreListener(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Keeps the current pageNumber; only the refresh path resets it.
        activity.loadProducts(false);
    }

}
