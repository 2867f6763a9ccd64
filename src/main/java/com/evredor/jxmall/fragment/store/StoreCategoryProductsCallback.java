/*
 * Handles the reply to one product page request for StoreCategoriesFragment. It appends the
 * products to the fragment's shared productItems list and updates the adapter, the page counter
 * and the ptrFrame load-more state. The refresh flag, fixed at construction, decides the mode. On
 * a refresh the list is cleared and the wrapped adapter is attached again. Otherwise the page is
 * appended and the load-more is finished. Cached and failed replies hide the loading view and stop
 * paging. On a refresh they also show the empty image in place of the list.
 */
package com.evredor.jxmall.fragment.store;

import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Store.Model.BaseWebModel;
import com.evredor.sdk.DataCenter.Store.Model.StoreAllProductsResponse;
import com.evredor.sdk.util.ToastUtils;

class StoreCategoryProductsCallback implements BusinessCallback {
    final StoreCategoriesFragment fragment;
    /**
     * True when this reply replaces the list, as after a category change, and false when it
     * appends the next page.
     */
    final boolean refresh;

    StoreCategoryProductsCallback(StoreCategoriesFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        fragment.hideLoading();

        StoreAllProductsResponse response = (StoreAllProductsResponse) mkBaseObject;
        fragment.products = response.getProducts();
        BaseWebModel wm = response.getWm();
        int total = wm.getTotalNum();
        // The page count is compared with fragment.page before the increment below.
        int pages = wm.getTotalPage();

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
                // For example, page 2 of 5 turns load-more on, while page 5 of 5 turns it off.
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
            // Page only advances after a non-empty reply, so a failed request can be retried for
            // the same page.
            fragment.page++;
        } else {
            // An empty reply that is not a refresh only ends the load-more, with no more pages.
            if (refresh) {
                // A refresh with no products empties the list and the adapter, then swaps the list
                // area for the empty image.
                fragment.productItems.clear();
                fragment.productAdapter.setProducts(fragment.productItems);
                fragment.productAdapter.notifyDataSetChanged();
                fragment.emptyImage.setVisibility(View.VISIBLE);
                fragment.ptrFrame.setVisibility(View.GONE);
            } else {
                fragment.ptrFrame.loadMoreComplete(false);
            }
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        // A cached reply is handled like a failure, except that its toast shows the reply's own
        // message.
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
