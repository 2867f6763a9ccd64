/*
 * Connects the pull-to-refresh frame to the product list: when the user pulls the list down, it
 * asks the owning activity to load its products again.
 */
package com.evredor.jxmall.activity.goods;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

class PtrRefreshHandler extends PtrDefaultHandler {

    final ProductListActivity activity;

    PtrRefreshHandler(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // 下拉刷新, 从第一页重新加载
        activity.loadProducts(true, false);
    }
}
