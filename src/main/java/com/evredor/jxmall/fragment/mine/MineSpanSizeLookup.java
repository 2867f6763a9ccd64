/*
 * Gives span sizes for MineFragment's two-column grid, so the leading entries take full rows and
 * later items sit two to a row.
 */
package com.evredor.jxmall.fragment.mine;

import android.support.v7.widget.GridLayoutManager;

class MineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MineFragment fragment;

    MineSpanSizeLookup(MineFragment fm) {
        fragment = fm;
    }

    // The first two positions span both columns.
    @Override
    public int getSpanSize(int position) {
        // For example, position 0 or 1 returns 2, which is the full row, and position 5 returns 1,
        // which is half a row.
        return position <= 1 ? 2 : 1;
    }
}
