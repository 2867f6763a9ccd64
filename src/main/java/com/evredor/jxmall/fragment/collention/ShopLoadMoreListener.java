package com.evredor.jxmall.fragment.collention;

import com.chanven.lib.cptr.loadmore.h;

class ShopLoadMoreListener implements h {

    final CollectionShopFragment fragment;

    ShopLoadMoreListener(CollectionShopFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loads with firstPage false, so results are appended to stores.
     */
    @Override
    public void a() {
        fragment.loadStores(false);
    }

}
