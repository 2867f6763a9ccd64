/*
 * A pull-to-refresh on the product favorites resets page to 1, empties items and reloads from the
 * first page through loadItems(true).
 */
package com.evredor.jxmall.fragment.collention;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

class ProductPtrHandler extends PtrDefaultHandler {

    final CollectionProductFragment fragment;

    ProductPtrHandler(CollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.page = 1;
        fragment.items.clear();
        fragment.loadItems(true);
    }
}
