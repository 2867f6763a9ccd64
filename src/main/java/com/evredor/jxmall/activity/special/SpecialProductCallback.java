/*
 * Handles one product page for SpecialFlashSaleActivity. It appends the returned products to the
 * activity's shared list and installs the wrapped adapter on a first page. It then turns load-more
 * on or off by comparing the activity's page counter with the page total. After a non-empty
 * response the counter goes up by one, so it names the next page to fetch. Empty, cached and
 * failed responses show the no-data image only for a first-page request, end the refresh and
 * disable load-more.
 */
package com.evredor.jxmall.activity.special;

import android.view.View;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Sales.Model.SpecialTMProductResponse;
import com.evredor.sdk.util.Logger;

class SpecialProductCallback implements BusinessCallback {

    final SpecialFlashSaleActivity activity;
    /**
     * Fixed when the request is made: true for onCreate and refresh, false for load-more.
     */
    final boolean isFirstPage;

    SpecialProductCallback(SpecialFlashSaleActivity activity, boolean isFirstPage) {
        this.activity = activity;
        this.isFirstPage = isFirstPage;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        // Every path, whether success, cache or failure, hides the loading shown by
        // requestProducts.
        activity.hideLoading();
        SpecialTMProductResponse res = (SpecialTMProductResponse) object;

        int totalPage = res.getTotalPage();
        int totalNum = res.getTotalNum();
        Logger.info("总数" + totalNum);

        // The total is recomputed as the ceiling of totalNum / 10: 23 items give 23/10 + 1 = 3
        // pages, and 20 give 2. When totalNum is 0, the server's totalPage is kept.
        if (totalNum > 0) {
            if (totalNum % 10 != 0)
                totalPage = totalNum / 10 + 1;
            else
                totalPage = totalNum / 10;
            Logger.info("总页数" + totalPage);
        }

        if (res.getProducts() != null && res.getProducts().length > 0) {
            activity.noDataView.setVisibility(View.GONE);
            activity.refreshLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < res.getProducts().length; i++) {
                activity.products.add(res.getProducts()[i]);
            }

            //第一次加载
            if (isFirstPage) {
                activity.productAdapter.setProducts(activity.products);
                // Later pages notify this same wrapper through activity.adapter, so a first page
                // must have succeeded before any later one.
                activity.adapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(activity.productAdapter);
                activity.recyclerView.setAdapter(activity.adapter);

                // Trace for 23 items: on page 1, 1 < 3 enables load-more and page becomes 2. The
                // next load has 2 < 3, and the one after has 3 == 3, which turns load-more off.
                if (activity.page < totalPage) {
                    activity.refreshLayout.setLoadMoreEnable(true);
                    Logger.info("第一次加载,可以加载更多");
                } else if (activity.page == totalPage) {
                    activity.refreshLayout.setLoadMoreEnable(false);
                    Logger.info("第一次加载,不可以加载更多");
                } else {
                    activity.refreshLayout.setLoadMoreEnable(false);
                }
            }

            /** * 第二次开始加载 */
            if (!isFirstPage) {

                if (activity.page < totalPage) {
                    activity.refreshLayout.loadMoreComplete(true);
                    Logger.info("非第一次,可以加载更多");
                } else if (activity.page == totalPage) {
                    activity.refreshLayout.setLoadMoreEnable(false);
                    activity.refreshLayout.loadMoreComplete(false);
                    Logger.info("非第一次,不可以加载更多");
                }

                //刷新数据
                activity.productAdapter.setProducts(activity.products);
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                // The list object is the same one given earlier, so a notify on the wrapper is
                // enough to show the appended rows.
                activity.adapter.notifyDataSetChanged();
            }
            activity.refreshLayout.refreshComplete();
            // Advances only when the page had products, so an empty or failed page is requested
            // again on the next load.
            activity.page = activity.page + 1;


        } else {
            // The no-data image replaces the list only for a first page; an empty later page keeps
            // the rows already shown.
            if (isFirstPage) {
                activity.noDataView.setVisibility(View.VISIBLE);
                activity.refreshLayout.setVisibility(View.GONE);
            }
            Logger.info("数据长度不够");
            activity.refreshLayout.refreshComplete();
            activity.refreshLayout.setLoadMoreEnable(false);
        }

        // Runs on both branches, so the adapter always holds the shared list, even after an empty
        // page.
        activity.productAdapter.setProducts(activity.products);
        activity.productAdapter.notifyDataSetChanged();
    }

    /**
     * Cached data is not shown: this path behaves exactly like onFailure.
     */
    @Override
    public void onCacheLoaded(MKBaseObject object) {
        if (isFirstPage) {
            activity.noDataView.setVisibility(View.VISIBLE);
            activity.refreshLayout.setVisibility(View.GONE);
        }
        Logger.info("数据长度不够");
        activity.refreshLayout.refreshComplete();
        activity.refreshLayout.setLoadMoreEnable(false);
        activity.hideLoading();
    }

    @Override
    public void onFailure() {
        if (isFirstPage) {
            activity.noDataView.setVisibility(View.VISIBLE);
            activity.refreshLayout.setVisibility(View.GONE);
        }
        Logger.info("数据长度不够");
        activity.refreshLayout.refreshComplete();
        activity.refreshLayout.setLoadMoreEnable(false);
        activity.hideLoading();
    }
}
