/*
 * Load-more on the product favorites asks for the next page without a refresh, so items and page
 * are kept.
 */
package com.evredor.jxmall.fragment.collention;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class ProductLoadMoreListener implements OnLoadMoreListener {

    final CollectionProductFragment fragment;

    ProductLoadMoreListener(CollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        fragment.loadItems(false);
    }
}
