/*
 * On pull-down, empties the shared product list and reloads page 1, so the callback rebuilds the
 * adapter as on first load.
 */
package com.evredor.jxmall.activity.special;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

class SpecialRefreshListener extends PtrDefaultHandler {

    final SpecialFlashSaleActivity activity;

    SpecialRefreshListener(SpecialFlashSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        activity.page = 1;
        activity.products.clear();
        activity.requestProducts(true);
    }
}
