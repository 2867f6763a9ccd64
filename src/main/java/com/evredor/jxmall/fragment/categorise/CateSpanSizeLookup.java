package com.evredor.jxmall.fragment.categorise;

import android.support.v7.widget.GridLayoutManager;

class CateSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final CateFragment fragment;

    CateSpanSizeLookup(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int spanCount;
        // Positions below the wrapper's getItemCountHF() take one of three columns. The rest span the full
        // width of 3.
        if (position < fragment.loadMoreAdapter.getItemCountHF()) {
            spanCount = 1;
        } else {
            spanCount = 3;
        }
        return spanCount;
    }
}
