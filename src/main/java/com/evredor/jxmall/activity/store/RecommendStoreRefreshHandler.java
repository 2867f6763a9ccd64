/*
 * Restarts the recommended-store list on pull-down. It resets the page counter to 1 and empties
 * the stored list before requesting with refresh set, so the callback appends to an empty list.
 */
package com.evredor.jxmall.activity.store;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

class RecommendStoreRefreshHandler extends PtrDefaultHandler{

    final RecommendStoreActivity activity;

    RecommendStoreRefreshHandler(RecommendStoreActivity activity){
        this.activity = activity;
    }

    //下拉刷新: 从第一页重新加载
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.page = 1;
        activity.stores.clear();
        activity.requestStores(true);
    }
}
