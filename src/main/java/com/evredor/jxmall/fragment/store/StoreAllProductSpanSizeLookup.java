package com.evredor.jxmall.fragment.store;

import android.support.v7.widget.GridLayoutManager;

/**
 * Reads the fragment's wrap adapter on every call, so that adapter must be assigned before the
 * grid first lays out.
 */
class StoreAllProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final StoreAllProductFragment fragment;

    StoreAllProductSpanSizeLookup(StoreAllProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Positions below the wrap adapter's count take one span, the rest take two
        return (position < fragment.wrapAdapter.getItemCountHF()) ? 1 : 2;
    }
}
