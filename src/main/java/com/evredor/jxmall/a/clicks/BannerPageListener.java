/*
 * Keeps the carousel's scroller in step with its multi-screen view: scroll progress is forwarded
 * as a ratio of the screen view's width, and a page change sets the scroller's current page.
 */
package com.evredor.jxmall.a.clicks;

import com.evredor.jxmall.view.multiscreen.TMMultiScreenView;

class BannerPageListener implements TMMultiScreenView.OnPageChangeListener {

    BannerPageListener(SalesBannerAdapter adapter) {
        this.adapter = adapter;
    }

    final SalesBannerAdapter adapter;

    @Override
    public void onScrolled(int pageSize) {
        adapter.carouselHolder.getScroller().scrollByRatio(adapter.carouselHolder.getScreenView().getWidth(), pageSize);

    }

    @Override
    public void onScreenChanged(int oldPageIndex, int currentPageIndex, boolean isSelected) {
        adapter.carouselHolder.getScroller().setCurrentPage(currentPageIndex);
    }
}
