/*
 * On pull-to-refresh, resets paging to page 1 and empties the store list before loading the first
 * page, because the list callback only appends.
 */
package com.evredor.jxmall.fragment.collention;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

class ShopRefreshHandler extends PtrDefaultHandler {

    final CollectionShopFragment fragment;

    ShopRefreshHandler(CollectionShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        fragment.page = 1;
        fragment.stores.clear();
        fragment.loadStores(true);
    }

}
