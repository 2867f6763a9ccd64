package com.evredor.jxmall.activity.store;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.b_2;

/**
 * 类描述：刷新监听
 */
class SearchRefreshListener extends b_2 {

    final StoreSearchActivity activity;

    SearchRefreshListener(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        // pageNumber is reset to 1 before loading, so the reload starts from the first page.
        activity.pageNumber = 1;
        activity.loadProducts(true);
    }

}
