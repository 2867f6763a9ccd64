/*
 * Requests the next store page when load-more fires. Passing false makes the list callback append
 * to the list instead of rebuilding the adapter.
 */
package com.evredor.jxmall.fragment.collention;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class ShopLoadMoreListener implements OnLoadMoreListener {

    final CollectionShopFragment fragment;

    ShopLoadMoreListener(CollectionShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        fragment.loadStores(false);
    }

}
