package com.evredor.jxmall.activity.goods;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final ProductListActivity activity;

    GridSpanSizeLookup(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Products take one of the two columns; rows after them span both.
        return position < activity.ptrDelegate.getItemCountHF() ? 1 : 2;
    }
}
