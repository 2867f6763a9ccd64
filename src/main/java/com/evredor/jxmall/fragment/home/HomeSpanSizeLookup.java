/*
 * Sets how many of the home grid's two spans each adapter position takes, so the leading items
 * fill whole rows.
 */
package com.evredor.jxmall.fragment.home;

import android.support.v7.widget.GridLayoutManager;

class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final HomeFragment fragment;

    HomeSpanSizeLookup(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Positions 0 through 9 return 2. For example, position 10 returns 1 and shares a row with
        // position 11.
        if (position <= 9) {
            // 前面的条目占满一行(横跨两列)
            return 2;
        } else {
            // 其余条目占一列，即每行展示2个Item
            return 1;
        }

    }
}
