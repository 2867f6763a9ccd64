/*
 * Connects the pull-to-refresh layout's load-more event to ProductListActivity, fetching the next
 * page and adding it to the list.
 */
package com.evredor.jxmall.activity.goods;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {

    final ProductListActivity activity;

    LoadMoreListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        // pageNumber already names the next page.
        activity.loadProducts(false, false);
    }
}
