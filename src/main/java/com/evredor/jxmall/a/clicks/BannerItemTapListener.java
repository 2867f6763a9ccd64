package com.evredor.jxmall.a.clicks;

import android.view.View;

/**
 * Reports a list-row tap with the bound position shifted down by three, or by two when there is
 * no single banner. Nothing happens while
 * clickListener is unset.
 */
class BannerItemTapListener implements View.OnClickListener {

    BannerItemTapListener(SalesBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final SalesBannerAdapter adapter;
    final int position;

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(v, position - (adapter.hasSingleBanner() ? 3 : 2));
        }
    }
}
