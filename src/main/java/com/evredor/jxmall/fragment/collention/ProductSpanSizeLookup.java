/*
 * Gives every position all 4 spans of the product grid, so each item takes a whole row whatever
 * its position.
 */
package com.evredor.jxmall.fragment.collention;

import android.support.v7.widget.GridLayoutManager;

class ProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final CollectionProductFragment fragment;

    ProductSpanSizeLookup(CollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return 4;
    }
}
