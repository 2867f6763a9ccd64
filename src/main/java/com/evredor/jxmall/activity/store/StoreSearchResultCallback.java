/*
 * Applies a store search page to StoreSearchActivity. A non-empty page is appended to productList,
 * which is cleared first on a refresh. pageNumber is compared with the server's totalPage to keep
 * or end load-more, then advanced. An empty page on refresh clears the list and shows the no-data
 * image; on load-more it only ends paging. Cache results and failures end refresh and load-more
 * and show a toast.
 */
package com.evredor.jxmall.activity.store;

import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Store.Model.StoreAllProductsResponse;
import com.evredor.sdk.util.ToastUtils;

class StoreSearchResultCallback implements BusinessCallback {

    final StoreSearchActivity activity;

    final boolean refresh;

    StoreSearchResultCallback(StoreSearchActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    /**
     * 服务端返回数据成功
     */
    @Override
    public void onSuccess(MKBaseObject result) {
        activity.hideLoading();
        StoreAllProductsResponse res = (StoreAllProductsResponse) result;
        // activity.products keeps only this page's array; productList is the running list.
        activity.products = res.getProducts();
        int totalPage = res.getWm().getTotalPage();
        if (null != activity.products && activity.products.length > 0) {
            if (refresh) {
                // The list is cleared here only once new data has arrived; the empty branch below
                // clears it separately.
                activity.productList.clear();    //下拉刷新,重置列表
            }
            for (int i = 0; i < activity.products.length; i++) {
                activity.productList.add(activity.products[i]);
            }
            if (refresh) {
                activity.adapter.setProducts(activity.productList);
                activity.wrapperAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(activity.adapter);
                activity.recyclerView.setAdapter(activity.wrapperAdapter);
                // pageNumber still holds the page just received. With totalPage 3, page 1 enables
                // load-more and page 3 disables it.
                if (activity.pageNumber < totalPage) {
                    activity.refreshLayout.setLoadMoreEnable(true);
                } else if (activity.pageNumber == totalPage) {
                    activity.refreshLayout.setLoadMoreEnable(false);
                }
                else {
                    activity.refreshLayout.setLoadMoreEnable(false);
                }
            }
            if (!refresh) {
                if (activity.pageNumber < totalPage) {
                    activity.refreshLayout.loadMoreComplete(true);
                } else if (activity.pageNumber == totalPage) {
                    // false ends pull-up paging after the last page.
                    activity.refreshLayout.loadMoreComplete(false);
                }
                // Uses the wrapperAdapter created by an earlier refresh callback, so a load-more
                // must follow one.
                activity.adapter.setProducts(activity.productList);
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                activity.wrapperAdapter.notifyDataSetChanged();
            }
            activity.refreshLayout.refreshComplete();
            // An empty, cached or failed response leaves pageNumber unchanged.
            activity.pageNumber++;
        }
        else {
            // A fresh empty adapter replaces the old results, so a new search with no matches
            // shows no stale products behind the no-data image.
            if (refresh) {
                activity.productList.clear();
                activity.adapter.setProducts(activity.productList);
                activity.wrapperAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(activity.adapter);
                activity.recyclerView.setAdapter(activity.wrapperAdapter);
                activity.noDataImage.setVisibility(View.VISIBLE);     //显示无数据提示图
                activity.refreshLayout.setVisibility(View.GONE);      //刷新布局隐藏
            }
            activity.refreshLayout.refreshComplete();
            activity.refreshLayout.setLoadMoreEnable(false);
        }
    }

    /**
     * 服务端返回错误
     */
    @Override
    public void onCacheLoaded(MKBaseObject result) {
        // Treats a cached result as an error. On refresh the no-data image replaces the list, and
        // the result's message is toasted.
        activity.hideLoading();
        if (refresh) {
            activity.noDataImage.setVisibility(View.VISIBLE);     //显示无数据提示图
            activity.refreshLayout.setVisibility(View.GONE);      //刷新布局隐藏
        }
        activity.refreshLayout.refreshComplete();
        activity.refreshLayout.setLoadMoreEnable(false);
        ToastUtils.show(activity, result.getMessage());
    }

    /**
     * 请求接口失败
     */
    @Override
    public void onFailure() {
        activity.hideLoading();
        if (refresh) {
            activity.noDataImage.setVisibility(View.VISIBLE);     //显示无数据提示图
            activity.refreshLayout.setVisibility(View.GONE);      //刷新布局隐藏
        }
        activity.refreshLayout.refreshComplete();
        activity.refreshLayout.setLoadMoreEnable(false);
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
