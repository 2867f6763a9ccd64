/*
 * Keeps the page indicator of a DetailTopFragment in step with its multi-screen banner. Partial
 * scrolls move bannerScroller by a ratio of the banner's width, and a settled page updates the
 * "n/total" text and the scroller's current page.
 */
package com.evredor.jxmall.fragment.goods;

import com.evredor.jxmall.view.multiscreen.TMMultiScreenView;

class BannerPageListener implements TMMultiScreenView.OnPageChangeListener {
    final DetailTopFragment fragment;

    BannerPageListener(DetailTopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(int size)
    {
        fragment.bannerScroller.scrollByRatio(fragment.bannerView.getWidth(), size);
    }

    @Override
    public void onScreenChanged(int previous, int current, boolean smooth)
    {
    	// current is zero-based, so page 0 of 5 reads "1/5".
    	fragment.pageNum.setText((new StringBuilder()).append(current + 1).append("/").append(fragment.bannerScroller.getPageCount()).toString());
    	fragment.bannerScroller.setCurrentPage(current);
    }
}
