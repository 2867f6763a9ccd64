/*
 * Handles the reply to one page request for after-sale services, merging it into the fragment's
 * afterSaleList and driving the refresh frame's refresh and load-more state. isRefresh, fixed at
 * construction, marks a page-1 request, whose reply drops the existing rows before adding the new
 * ones. A non-empty page advances pageIndex so that the next load-more asks for the following
 * page. Failure and cache replies turn off load-more and, on a refresh, empty the list. Each path
 * hides the loading indicator first.
 */
package com.evredor.jxmall.fragment.aftersale;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterListResponse;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterSaleServiceMainModel;
import com.evredor.sdk.util.ToastUtils;

class AfterSaleListCallback implements BusinessCallback {

    final RefundListFragment fragment;
    final boolean isRefresh;

    AfterSaleListCallback(RefundListFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        fragment.hideLoading();
        OrderAfterListResponse response = (OrderAfterListResponse)object;
        // A null or empty page means nothing more to load. A refresh then shows an empty list, a
        // load-more keeps the rows already shown, and load-more is switched off in both cases.
        if(response.getAfterServiceList() == null || response.getAfterServiceList().length <= 0) {//已经加载所有数据
            if (isRefresh) {
                fragment.afterSaleList.clear();
                fragment.listAdapter.getAfterSaleServiceList().clear();
                fragment.listAdapter.notifyDataSetChanged();
            }
            fragment.ptrFrameLayout.refreshComplete();
            fragment.ptrFrameLayout.setLoadMoreEnable(false);
        } else {
            if (isRefresh) {
                fragment.afterSaleList.clear();
            }
            // Appends each row of the page in order to the shared list, which accumulates pages
            // across load-more calls.
            for (int i = 0; i < response.getAfterServiceList().length; i++) {
                OrderAfterSaleServiceMainModel afterSaleServiceMainModel =
                        new OrderAfterSaleServiceMainModel();
                afterSaleServiceMainModel = response.getAfterServiceList()[i];
                fragment.afterSaleList.add(afterSaleServiceMainModel);
            }

            if (isRefresh) {
                // After a refresh pageIndex is still 1 here: with totalPage 3, 1 < 3 enables
                // load-more, and with totalPage 1 the equal case turns it off.
                if (fragment.pageIndex < response.getWm().getTotalPage()) {
                    fragment.ptrFrameLayout.setLoadMoreEnable(true);
                } else if (fragment.pageIndex == response.getWm().getTotalPage()) {
                    fragment.ptrFrameLayout.setLoadMoreEnable(false);
                } else {
                    fragment.ptrFrameLayout.setLoadMoreEnable(false);
                }
            } else {
                // For a load-more, passing true keeps further loading open. Example: pageIndex 2
                // of 3 passes true, while pageIndex 3 of 3 passes false and ends paging.
                if (fragment.pageIndex < response.getWm().getTotalPage()) {
                    fragment.ptrFrameLayout.loadMoreComplete(true);
                } else if (fragment.pageIndex == response.getWm().getTotalPage()) {
                    fragment.ptrFrameLayout.loadMoreComplete(false);
                } else {
                    fragment.ptrFrameLayout.loadMoreComplete(false);
                }
            }

            // Hands the fragment's shared list to the adapter and redraws before pageIndex moves
            // on.
            fragment.listAdapter.setAfterSaleServiceList(fragment.afterSaleList);
            fragment.listAdapter.notifyDataSetChanged();
            fragment.ptrFrameLayout.refreshComplete();

            // Incremented only after the comparisons above, so those comparisons test the page
            // just received.
            fragment.pageIndex++;
        }

        // Runs on both branches so that the empty placeholder matches afterSaleList.
        fragment.updateEmptyView();
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        // Treated like a failure for paging: load-more is turned off, and the reply's own message
        // is shown as a toast.
        fragment.hideLoading();
        fragment.ptrFrameLayout.refreshComplete();
        fragment.ptrFrameLayout.setLoadMoreEnable(false);
        if (isRefresh) {
            fragment.afterSaleList.clear();
            fragment.listAdapter.getAfterSaleServiceList().clear();
            fragment.listAdapter.notifyDataSetChanged();
            fragment.updateEmptyView();
        }
        ToastUtils.show(fragment.getActivity(), object.getMessage());
    }

    @Override
    public void onFailure() {
        fragment.hideLoading();
        fragment.ptrFrameLayout.refreshComplete();
        fragment.ptrFrameLayout.setLoadMoreEnable(false);
        if(isRefresh){
            fragment.afterSaleList.clear();
            fragment.listAdapter.getAfterSaleServiceList().clear();
            fragment.listAdapter.notifyDataSetChanged();
            fragment.updateEmptyView();
        }
        // getResources needs the fragment attached to an activity, so the error toast is skipped
        // once the fragment is detached.
        if (fragment.isAdded())
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
    }
}
