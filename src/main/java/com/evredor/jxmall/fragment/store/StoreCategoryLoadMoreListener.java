/*
 * Passes the load-more event for the category's product list to the fragment, which loads the next
 * page without refreshing.
 */
package com.evredor.jxmall.fragment.store;

class StoreCategoryLoadMoreListener implements com.chanven.lib.cptr.loadmore.OnLoadMoreListener {
    final StoreCategoriesFragment fragment;

    StoreCategoryLoadMoreListener(StoreCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        fragment.loadProducts(false);
    }
}
