/*
 * Reports a span size of 4 for every grid position, whatever its index, so each item takes 4
 * columns of the grid.
 */
package com.evredor.jxmall.fragment.collention;

import android.support.v7.widget.GridLayoutManager;

class ShopSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final CollectionShopFragment fragment;

    ShopSpanSizeLookup(CollectionShopFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public int getSpanSize(int i) {
        return 4;
    }
}
