/*
 * Applies one response page of collected products to a CollectionProductFragment. Success appends
 * the products to the fragment's items list and binds a header/footer-wrapping adapter on the
 * first page. It then sets load-more by comparing the fragment's page with a page count derived
 * from the total, and advances page. Cached and failed results just end refreshing and turn
 * load-more off.
 */
package com.evredor.jxmall.fragment.collention;

import android.view.View;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Collect.CollectProductResponse;
import com.evredor.sdk.util.Logger;

class ProductListCallback implements BusinessCallback {

    final CollectionProductFragment fragment;
    final boolean firstPage;

    ProductListCallback(CollectionProductFragment fragment, boolean firstPage) {
        this.fragment = fragment;
        this.firstPage = firstPage;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        fragment.dismissLoading();
        CollectProductResponse response = (CollectProductResponse) mkBaseObject;

        // The server's totalPage is replaced whenever total is positive, using 20 items per page:
        // total 45 gives 45 / 20 + 1 = 3 pages, and total 40 gives exactly 2.
        int totalPage = response.getTotalPage();
        int total = response.getTotalNum(); //总数
        Logger.debug("总数" + total);
        if (total > 0) {
            totalPage = total % 20 != 0 ? total / 20 + 1 : total / 20;
            Logger.debug("总页数" + totalPage);
        }
        //如果有值
        if (response.getProducts() != null && response.getProducts().length > 0) {
            fragment.bottomLayout.setVisibility(View.GONE);
            fragment.ptrLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < response.getProducts().length; i++) {
                fragment.items.add(response.getProducts()[i]);
            }
            // Only the first page creates the wrapping adapter. Later pages call
            // notifyDataSetChanged on loadMoreAdapter, so a later page must not arrive before a
            // first page that returned products.
            if (firstPage) {
                fragment.adapter.setItems(fragment.items);
                fragment.loadMoreAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(fragment.adapter);
                fragment.recyclerView.setAdapter(fragment.loadMoreAdapter);
                // page still holds the page just loaded, so page 1 of 3 enables load-more, while
                // page 1 of 1, or any page past the count, disables it.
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
            if (!firstPage) {
                if (fragment.page < totalPage) {
                    fragment.ptrLayout.loadMoreComplete(true);
                    Logger.debug("非第一次,可以加载更多");
                } else if (fragment.page == totalPage) {
                    fragment.ptrLayout.setLoadMoreEnable(false);
                    fragment.ptrLayout.loadMoreComplete(false);
                    Logger.debug("非第一次,不可以加载更多");
                }
                fragment.adapter.setItems(fragment.items);
                fragment.recyclerView.setLayoutManager(fragment.gridLayoutManager);
                fragment.loadMoreAdapter.notifyDataSetChanged();
            }
            fragment.ptrLayout.refreshComplete();
            // page advances only when products arrived; an empty response leaves it unchanged.
            fragment.page++;
        } else {
            // An empty first page shows the empty view; an empty later page keeps the list.
            if (firstPage) {
                fragment.bottomLayout.setVisibility(View.VISIBLE);
                fragment.ptrLayout.setVisibility(View.GONE);
            }
            Logger.debug("数据长度不够");
            fragment.ptrLayout.refreshComplete();
            fragment.ptrLayout.setLoadMoreEnable(false);
        }
        // Runs after both branches, so an empty response still rebinds and redraws the accumulated
        // items.
        fragment.adapter.setItems(fragment.items);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        // On a first page the list is hidden, but unlike an empty success the empty view is not
        // shown.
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
