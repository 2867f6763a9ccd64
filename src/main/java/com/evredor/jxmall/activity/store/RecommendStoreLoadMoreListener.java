/*
 * Asks the activity for the next page of recommended stores on pull-up; false marks the request as
 * appending rather than refreshing.
 */
package com.evredor.jxmall.activity.store;

class RecommendStoreLoadMoreListener implements com.chanven.lib.cptr.loadmore.OnLoadMoreListener {

    final RecommendStoreActivity activity;

    RecommendStoreLoadMoreListener(RecommendStoreActivity activity){
        this.activity = activity;
    }

    //上拉加载下一页
    @Override
    public void loadMore() {
        activity.requestStores(false);
    }
}
