/*
 * Sets the grid span of each adapter position, returning 2 for the leading positions and 1 for the
 * rest.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.support.v7.widget.GridLayoutManager;

/**
 * CartFragment 网格布局span大小配置
 */
class CartSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CartFragment fragment;

    CartSpanSizeLookup(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        if (fragment.dataList.size() <= 0 && fragment.cartAdapter.getItemCount() > 0) {
            if (position == 0 || position == 1) {
                return 2;
            } else {
                return 1;
            }
        } else {
            // With three cart rows, positions 0 to 3 get 2 and position 4 onward gets 1; an empty
            // cart gives 2 to positions 0 and 1.
            if (position <= fragment.dataList.size()) {
                return 2;
            } else {
                return 1;
            }
        }
    }
}
