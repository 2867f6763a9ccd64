package com.evredor.jxmall.activity.store;

import android.support.v7.widget.GridLayoutManager;

/**
 * 类描述：宽度监听
 */

class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final StoreSearchActivity activity;

    SearchSpanSizeLookup(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Positions below wrapperAdapter.getItemCountHF() take 1 span and the rest take 2. If it is 10,
        // positions 0–9 take 1 span and position 10 onward take 2.
        return position < activity.wrapperAdapter.getItemCountHF() ? 1 : 2;
    }

}
