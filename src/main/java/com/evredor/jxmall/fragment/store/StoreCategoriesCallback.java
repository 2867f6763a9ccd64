/*
 * Receives the store's categories for StoreCategoriesFragment. It shows them in the category list
 * and then starts loading products for the first category. If no categories come back, the empty
 * image is shown instead.
 */
package com.evredor.jxmall.fragment.store;

import android.view.View;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Store.Model.StoreCategroyResponse;

class StoreCategoriesCallback implements BusinessCallback {
    final StoreCategoriesFragment fragment;

    StoreCategoriesCallback(StoreCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        fragment.hideLoading();
        StoreCategroyResponse response = (StoreCategroyResponse) mkBaseObject;
        fragment.categories = response.getCategorys();
        if (fragment.categories != null && fragment.categories.length > 0) {
            fragment.categoryList.setVisibility(View.VISIBLE);
            fragment.categoryAdapter.setCategories(fragment.categories);
            fragment.categoryList.setAdapter(fragment.categoryAdapter);

            // Setting the first category as the filter before loadProducts(true) makes the first
            // product request match the category that heads the list.
            fragment.filter.setCategoryUuid(fragment.categories[0].getUuid());
            // 查询商品
            fragment.loadProducts(true);
        } else {
            fragment.emptyImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cached and failed replies leave the view as it is and do not hide the loading view.
     */
    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
    }

    @Override
    public void onFailure() {
    }
}
