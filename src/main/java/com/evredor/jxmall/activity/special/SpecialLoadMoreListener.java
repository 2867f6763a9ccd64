/*
 * When the layout triggers load-more, asks the activity for its current page, which the callback
 * has already advanced.
 */
package com.evredor.jxmall.activity.special;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class SpecialLoadMoreListener implements OnLoadMoreListener {

    final SpecialFlashSaleActivity activity;

    SpecialLoadMoreListener(SpecialFlashSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        activity.requestProducts(false);
    }

}
