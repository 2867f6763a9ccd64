/*
 * Handles the reply to one brand page request made by CateFragment.loadBrands. On success it
 * appends the page to fragment.brands, clearing it first on a refresh. It then updates the
 * adapter, sets the load-more state from the page count and advances fragment.page. Cache and
 * failure replies hide the loading indicator, turn load-more off and show a toast.
 */
package com.evredor.jxmall.fragment.categorise;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Item.Model.BrandResponse;
import com.evredor.sdk.util.ToastUtils;

class BrandRequestCallback implements BusinessCallback {

    final CateFragment fragment;
    /**
     * True when the request restarted from page 1; it decides whether brands is cleared and
     * whether the grid is given the wrapper adapter again.
     */
    final boolean isRefresh;

    BrandRequestCallback(CateFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        fragment.hideLoading();
        BrandResponse brandResponse = (BrandResponse) mkBaseObject;
        fragment.brandModels = brandResponse.getpNames();
        int totalPage = brandResponse.getTotalPage();

        // A null or empty page leaves brands and page untouched, even on a refresh, and only turns
        // load-more off.
        if (null != fragment.brandModels && fragment.brandModels.length > 0) {
            if (isRefresh) {
                fragment.brands.clear();
            }
            int len = fragment.brandModels.length;

            for (int i = 0; i < len; i++) {
                fragment.brands.add(fragment.brandModels[i]);
            }

            if (isRefresh) {
                fragment.brandAdapter.setData(fragment.brands);

                // The grid is given the wrapper built around brandAdapter in initBrandList, not
                // brandAdapter itself.
                fragment.brandRecyclerView.setAdapter(fragment.loadMoreAdapter);
                // page still holds the page just fetched here. Page 1 with totalPage 3 enables
                // load-more; page 3 of 3 disables it.
                if (fragment.page < totalPage) {
                    fragment.ptrLayout.setLoadMoreEnable(true);
                } else if (fragment.page == totalPage) {
                    fragment.ptrLayout.setLoadMoreEnable(false);
                } else {
                    fragment.ptrLayout.setLoadMoreEnable(false);
                }
            }

            if (!isRefresh) {
                fragment.brandAdapter.setData(fragment.brands);
                // Start index is brands.size() - len. With 30 existing and 30 new brands: 60 -
                // 30 = 30.
                fragment.brandAdapter.notifyItemRangeInserted(fragment.brands.size() - len, len);
                // Same comparison as on refresh, but loadMoreComplete also ends the pending
                // load-more, and its flag says whether another page may follow.
                if (fragment.page < brandResponse.getTotalPage()) {
                    fragment.ptrLayout.loadMoreComplete(true);
                } else if (fragment.page == brandResponse.getTotalPage()) {
                    fragment.ptrLayout.loadMoreComplete(false);
                } else {
                    fragment.ptrLayout.loadMoreComplete(false);
                }
            }

            // Incremented only after a non-empty page, so the next loadBrands(false) asks for the
            // following page; after page 3 of 3 it becomes 4.
            fragment.page++;
        } else {
            fragment.ptrLayout.setLoadMoreEnable(false);
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        fragment.hideLoading();
        if (fragment.ptrLayout != null) {
            fragment.ptrLayout.setLoadMoreEnable(false);
        }
        ToastUtils.show(fragment.getActivity(), mkBaseObject.getMessage());
    }

    @Override
    public void onFailure() {
        fragment.hideLoading();
        if (fragment.ptrLayout != null) {
            fragment.ptrLayout.setLoadMoreEnable(false);
        }
        // getResources() needs the fragment attached to its activity, so the toast is skipped when
        // the reply arrives after it was detached.
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.context, fragment.getResources().getString(R.string.http_error));
        }
    }
}
