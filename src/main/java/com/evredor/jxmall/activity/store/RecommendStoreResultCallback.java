/*
 * Applies the outcome of a recommended-store page request to the activity. On success it appends
 * the page's stores to activity.stores, decides from the page counter whether load-more stays
 * enabled, and advances the counter; an empty page shows the empty view instead. The refresh flag
 * chooses between building a new wrapped adapter and updating the existing one. Cache and failure
 * results both end the refresh and disable load-more.
 */
package com.evredor.jxmall.activity.store;

import android.view.View;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Sales.Model.RecommendStoreGroomResponse;
import com.evredor.sdk.util.Logger;

class RecommendStoreResultCallback implements BusinessCallback {

    final RecommendStoreActivity activity;

    /**
     * True for a pull-down or first load, which builds a fresh adapter; false for a load-more page
     * appended to the existing one.
     */
    final boolean refresh;

    RecommendStoreResultCallback(RecommendStoreActivity activity ,boolean refresh){
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(MKBaseObject result) {
        activity.hideLoading();        //隐藏加载框
        RecommendStoreGroomResponse res = (RecommendStoreGroomResponse)result;
        int pagecount=res.getTotalPage();
        int total=res.getTotalNum();       //总数
        Logger.info("总数"+total);
        // When the total count is positive, the page count is recomputed at ten stores per page
        // and overrides the server's totalPage. For example, 25 stores gives 25 / 10 + 1 = 3 pages
        // and 30 stores gives 3. With a total of zero or less the server value stays.
        if(total > 0){
            //按每页10条计算总页数
            int page = 0;
            if(total % 10 != 0){
                page = (total / 10) + 1;   //页数
            }
            else {
                page = total / 10;   //页数
            }
            pagecount=page;
            Logger.info("总页数"+page);
        }
        if(res.getStoreList() != null && res.getStoreList().length > 0){
            activity.refreshLayout.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
            for(int i = 0;i <res.getStoreList().length;i++){
                activity.stores.add(res.getStoreList()[i]);
            }
            if(refresh){
                activity.storeAdapter.setStores(activity.stores);
                activity.adapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(activity.storeAdapter);
                activity.recyclerView.setAdapter(activity.adapter);
                // activity.page still holds the number of the page just loaded, because it is
                // incremented only at the end. With 3 pages, page 1 enables load-more.
                if(activity.page<pagecount){            //可以加载
                    activity.refreshLayout.setLoadMoreEnable(true);
                    Logger.info("第一次加载,可以加载更多");
                }else if(activity.page == pagecount){    //无法上拉刷新
                    activity.refreshLayout.setLoadMoreEnable(false);
                    Logger.info("第一次加载,不可以加载更多");
                }else {
                    activity.refreshLayout.setLoadMoreEnable(false);
                }
            }
            if(!refresh){
                if(activity.page < pagecount){
                    activity.refreshLayout.loadMoreComplete(true);       //继续刷新
                    Logger.info("非第一次,可以加载更多");
                }else if(activity.page == pagecount){
                    activity.refreshLayout.setLoadMoreEnable(false);
                    activity.refreshLayout.loadMoreComplete(false);      //不再刷新
                    Logger.info("非第一次,不可以加载更多");
                }
                activity.storeAdapter.setStores(activity.stores);
                // Relies on activity.adapter having been built by an earlier refresh; the layout
                // manager is set again before the wrapped adapter is notified.
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                activity.adapter.notifyDataSetChanged();
            }
            activity.refreshLayout.refreshComplete();       //关闭加载头布局
            // Advances so the next load-more requests the following page; this happens only when
            // stores were received.
            activity.page++;
        }else {
            activity.refreshLayout.setVisibility(View.GONE);      //刷新布局隐藏
            activity.emptyView.setVisibility(View.VISIBLE);
            if(refresh){
                activity.refreshLayout.setVisibility(View.GONE);      //刷新布局隐藏
            }
            Logger.info("数据长度不够");
            activity.refreshLayout.refreshComplete();
            activity.refreshLayout.setLoadMoreEnable(false);
        }
        // Runs on both branches, so the adapter always ends up pointing at activity.stores.
        activity.storeAdapter.setStores(activity.stores);
        activity.storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCacheLoaded(MKBaseObject result) {
        if(refresh){
            activity.refreshLayout.setVisibility(View.GONE);      //刷新布局隐藏
        }
        Logger.info("数据长度不够");
        activity.refreshLayout.refreshComplete();
        activity.refreshLayout.setLoadMoreEnable(false);
        activity.hideLoading();        //隐藏加载框
    }

    @Override
    public void onFailure() {
        if(refresh){
            activity.refreshLayout.setVisibility(View.GONE);      //刷新布局隐藏
        }
        Logger.info("数据长度不够");
        activity.refreshLayout.refreshComplete();
        activity.refreshLayout.setLoadMoreEnable(false);
        activity.hideLoading();        //隐藏加载框
    }
}
