/*
 * Merges one page of collected stores into a CollectionShopFragment's stores list and updates its
 * pull-to-refresh layout. It relies on the fragment's page holding the number of the page
 * requested and increments it after a non-empty page. Because it only appends, stores must be
 * cleared before a fresh first page. Cache and failure responses stop refreshing and disable
 * load-more.
 */
package com.evredor.jxmall.fragment.collention;

import android.view.View;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Collect.CollectStoreResponse;
import com.evredor.sdk.util.Logger;

class ShopListCallback implements BusinessCallback {

    final CollectionShopFragment fragment;
    final boolean firstPage;

    ShopListCallback(CollectionShopFragment fragment, boolean firstPage) {
        this.fragment = fragment;
        this.firstPage = firstPage;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        fragment.dismissLoading();
        CollectStoreResponse response = (CollectStoreResponse) mkBaseObject;

        // With a positive total the page count is recomputed at 20 stores per page, e.g. 21 stores
        // give 2 pages. With total 0 the server's getTotalPage value is used.
        int totalPage = response.getTotalPage();
        int total = response.getTotalNum();  //总数
        Logger.debug("总数" + total);
        if (total > 0) {
            totalPage = total % 20 != 0 ? total / 20 + 1 : total / 20;
            Logger.debug("总页数" + totalPage);
        }
        //如果有值
        if (response.getStore() != null && response.getStore().length > 0) {

            fragment.bottomLayout.setVisibility(View.GONE);
            fragment.ptrLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < response.getStore().length; i++) {
                fragment.stores.add(response.getStore()[i]);
            }

            // The first page builds a new RecyclerAdapterWithHF around the adapter and installs
            // it. Later pages reuse that instance, so it exists only after a first page has
            // returned stores.
            if (firstPage) {
                fragment.adapter.setStores(fragment.stores);
                fragment.loadMoreAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(fragment.adapter);
                fragment.recyclerView.setAdapter(fragment.loadMoreAdapter);
                if (fragment.page < totalPage) {
                    fragment.ptrLayout.setLoadMoreEnable(true);
                    Logger.debug("第一次加载,可以加载更多");
                } else if (fragment.page == totalPage) {
                    fragment.ptrLayout.setLoadMoreEnable(false);
                    Logger.debug("第一次加载,不可以加载更多");
                } else {
                    fragment.ptrLayout.setLoadMoreEnable(false);
                }
            }
            // On a later page, page 2 of 3 reports more data via loadMoreComplete(true), while
            // page 3 of 3 disables load-more and reports none. The layout manager is reassigned
            // before the wrapper is notified.
            if (!firstPage) {
                if (fragment.page < totalPage) {
                    fragment.ptrLayout.loadMoreComplete(true);
                    Logger.debug("非第一次,可以加载更多");
                } else if (fragment.page == totalPage) {
                    fragment.ptrLayout.setLoadMoreEnable(false);
                    fragment.ptrLayout.loadMoreComplete(false);
                    Logger.debug("非第一次,不可以加载更多");
                }
                fragment.adapter.setStores(fragment.stores);
                fragment.recyclerView.setLayoutManager(fragment.gridLayoutManager);
                fragment.loadMoreAdapter.notifyDataSetChanged();
            }
            fragment.ptrLayout.refreshComplete();
            // Incremented after the UI is updated, so the comparisons above use the page just
            // shown.
            fragment.page++;
        } else {
            // An empty response disables load more; only an empty first page shows the empty view.
            if (firstPage) {
                fragment.bottomLayout.setVisibility(View.VISIBLE);
                fragment.ptrLayout.setVisibility(View.GONE);
            }
            Logger.debug("数据长度不够");
            fragment.ptrLayout.refreshComplete();
            fragment.ptrLayout.setLoadMoreEnable(false);
        }
        // Executed whether or not stores arrived, so the inner adapter is rebound to the full
        // accumulated list on every success.
        fragment.adapter.setStores(fragment.stores);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        // A cached response is handled like a failure: only the first page hides the list, and the
        // empty view stays as it was.
        if (firstPage) {
            fragment.ptrLayout.setVisibility(View.GONE);
        }
        Logger.debug("数据长度不够");
        fragment.ptrLayout.refreshComplete();
        fragment.ptrLayout.setLoadMoreEnable(false);
        fragment.dismissLoading();
    }

    @Override
    public void onFailure() {
        if (firstPage) {
            fragment.ptrLayout.setVisibility(View.GONE);
        }
        Logger.debug("数据长度不够");
        fragment.ptrLayout.refreshComplete();
        fragment.ptrLayout.setLoadMoreEnable(false);
        fragment.dismissLoading();
    }

}
