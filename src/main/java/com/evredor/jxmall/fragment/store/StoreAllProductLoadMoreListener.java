/*
 * Forwards the load-more event from the pull-to-refresh layout to the all-products fragment, which
 * loads the next page without a refresh.
 */
package com.evredor.jxmall.fragment.store;

class StoreAllProductLoadMoreListener implements com.chanven.lib.cptr.loadmore.OnLoadMoreListener {
    final StoreAllProductFragment fragment;

    StoreAllProductLoadMoreListener(StoreAllProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        fragment.loadProducts(false);
    }
}
