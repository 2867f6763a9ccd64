package com.evredor.jxmall.activity.special;

import com.chanven.lib.cptr.loadmore.h;

class SpecialLoadMoreListener implements h {

    final SpecialFlashSaleActivity activity;

    SpecialLoadMoreListener(SpecialFlashSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Asks for the next page; page was already advanced by the previous non-empty response.
        activity.requestProducts(false);
    }

}
