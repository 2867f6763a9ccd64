/*
 * Starts a product reload on the search screen when the pull-to-refresh gesture begins.
 */
package com.evredor.jxmall.activity.store;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

/**
 * 类描述：刷新监听
 */
class SearchRefreshListener extends PtrDefaultHandler {

    final StoreSearchActivity activity;

    SearchRefreshListener(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Resetting to page 1 before loading makes the request start from the first page, not from
        // the page that load-more reached.
        activity.pageNumber = 1;
        activity.loadProducts(true);
    }

}
