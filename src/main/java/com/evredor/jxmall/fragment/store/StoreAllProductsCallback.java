/*
 * Handles the reply to one product page request for StoreAllProductFragment. It appends the
 * products to the fragment's shared productItems list and updates the adapter, the page counter
 * and the load-more state of ptrFrame. The refresh flag, fixed at construction, decides the mode.
 * On a refresh the list is cleared first and the wrapped adapter is attached again. Otherwise the
 * page is appended and the load-more is finished. Every callback hides the loading view. When a
 * refresh ends with an empty, cached or failed reply, the empty image replaces the list.
 */
package com.evredor.jxmall.fragment.store;

import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Store.Model.StoreAllProductsResponse;
import com.evredor.sdk.util.ToastUtils;

class StoreAllProductsCallback implements BusinessCallback {
    final StoreAllProductFragment fragment;
    /**
     * True when this reply replaces the list, false when it is appended to the existing items.
     */
    final boolean refresh;

    StoreAllProductsCallback(StoreAllProductFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        fragment.hideLoading();

        StoreAllProductsResponse response = (StoreAllProductsResponse) mkBaseObject;
        fragment.products = response.getProducts();
        // The total page count is compared with fragment.page before page is incremented below.
        int pages = response.getWm().getTotalPage();

        if (fragment.products != null && fragment.products.length > 0) {
            if (refresh) {
                fragment.productItems.clear();
            }
            for (int i = 0; i < fragment.products.length; i++) {
                fragment.productItems.add(fragment.products[i]);
            }
            if (refresh) {
                fragment.productAdapter.setProducts(fragment.productItems);
                fragment.productList.setAdapter(fragment.wrapAdapter);
                // For example, page 1 of 3 turns load-more on, and page 3 of 3 turns it off.
                if (fragment.page < pages) {
                    fragment.ptrFrame.setLoadMoreEnable(true);
                } else if (fragment.page == pages) {
                    fragment.ptrFrame.setLoadMoreEnable(false);
                } else {
                    fragment.ptrFrame.setLoadMoreEnable(false);
                }
            }
            // In append mode the adapter gets the grown list and is redrawn.
            // loadMoreComplete(true) keeps load-more open while page is below the total.
            if (!refresh) {
                fragment.productAdapter.setProducts(fragment.productItems);
                fragment.productAdapter.notifyDataSetChanged();
                if (fragment.page < pages) {
                    fragment.ptrFrame.loadMoreComplete(true);
                } else if (fragment.page == pages) {
                    fragment.ptrFrame.loadMoreComplete(false);
                }
            }
            // Page only advances after a non-empty reply, so an empty, cached or failed reply
            // leaves it unchanged.
            fragment.page++;
        } else {
            if (refresh) {
                fragment.productItems.clear();
                fragment.productAdapter.setProducts(fragment.productItems);
                fragment.productAdapter.notifyDataSetChanged();
                fragment.emptyImage.setVisibility(View.VISIBLE);
                fragment.ptrFrame.setVisibility(View.GONE);
            }
            // An empty reply turns load-more off in both modes.
            fragment.ptrFrame.setLoadMoreEnable(false);
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        fragment.hideLoading();
        ToastUtils.show(fragment.getActivity(), mkBaseObject.getMessage());
        if (refresh) {
            fragment.emptyImage.setVisibility(View.VISIBLE);
            fragment.ptrFrame.setVisibility(View.GONE);
        }
        fragment.ptrFrame.setLoadMoreEnable(false);
    }

    @Override
    public void onFailure() {
        fragment.hideLoading();
        ToastUtils.show(fragment.context, fragment.getResources().getString(R.string.http_error));
        if (refresh) {
            fragment.emptyImage.setVisibility(View.VISIBLE);
            fragment.ptrFrame.setVisibility(View.GONE);
        }
        fragment.ptrFrame.setLoadMoreEnable(false);
    }
}
