/*
 * Applies one page of a product search to ProductListActivity. It rebuilds the filter options when
 * asked and merges the products into productList. It then either rewraps the list in a new
 * header/footer adapter or notifies the existing one, and sets the load-more and page state from
 * the reply's total page count.
 */
package com.evredor.jxmall.activity.goods;

import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Item.Model.ProductsResponse;
import com.evredor.sdk.util.ToastUtils;

/**
 * One instance per search request. autoRefresh replaces the list (page 1), otherwise the page is
 * appended; showLoad also fills the filter options from the response.
 */
class ProductsLoadCallback implements BusinessCallback {

    final ProductListActivity activity;
    final boolean showLoad;
    final boolean autoRefresh;

    ProductsLoadCallback(ProductListActivity activity, boolean showLoad, boolean autoRefresh) {
        this.activity = activity;
        this.showLoad = showLoad;
        this.autoRefresh = autoRefresh;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        activity.hideLoading();
        ProductsResponse response = (ProductsResponse) mkBaseObject;
        // Filter options are set only by requests made with showLoad; other pages leave them as
        // they are.
        if (showLoad) {
            activity.priceOptions = response.getCatePrices();
            activity.initPriceOptions();
            activity.brandModels = response.getBrands();
            activity.initBrandOptions();
            activity.categoryModels = response.getSubCate();
            activity.initCategoryOptions();
            activity.attrModels = response.getJsonList();
            activity.initAttrList();
        }
        activity.productModels = response.getProducts();
        int totalPage = response.getTotalPage();
        if (autoRefresh) {
            // Clearing before the add loop makes a refresh replace all earlier pages.
            activity.productList.clear();
        }
        // A null or empty product array counts as no products.
        boolean hasProducts = null != activity.productModels && activity.productModels.length > 0;
        for (int i = 0; hasProducts && i < activity.productModels.length; i++) {
            activity.productList.add(activity.productModels[i]);
        }
        activity.productAdapter.setProducts(activity.productList);
        if (autoRefresh) {
            // A refresh wraps the list anew; a load-more reuses the wrapper.
            activity.ptrDelegate = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(activity.productAdapter);
            activity.productsView.setAdapter(activity.ptrDelegate);
        }
        if (hasProducts) {
            if (autoRefresh) {
                // For example, page 1 of 3 leaves load-more on because 1 < 3, and pageNumber then
                // becomes 2.
                activity.ptrLayout.setLoadMoreEnable(activity.pageNumber < totalPage);
            } else {
                activity.ptrDelegate.notifyDataSetChanged();
                // Continuing the example, page 2 of 3 reports more to come. Page 3 of 3 gives 3 <
                // 3, which is false, so loading more stops.
                activity.ptrLayout.loadMoreComplete(activity.pageNumber < totalPage);
            }
            // pageNumber advances only after a non-empty page.
            activity.pageNumber++;
        } else {
            if (autoRefresh) {
                // 无数据
                activity.noDataIcon.setVisibility(View.VISIBLE);
                activity.ptrLayout.setVisibility(View.GONE);
            }
            // An empty page always turns load-more off; on a refresh the list is also hidden and
            // the no-data icon shown.
            activity.ptrLayout.setLoadMoreEnable(false);
        }
        // Ends the pull-refresh indicator on every successful reply.
        activity.ptrLayout.refreshComplete();
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        activity.hideLoading();
        activity.ptrLayout.refreshComplete();
        // On cached or failed replies load-more is turned off and pageNumber stays unchanged.
        activity.ptrLayout.setLoadMoreEnable(false);
        ToastUtils.show(activity, mkBaseObject.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        activity.ptrLayout.refreshComplete();
        activity.ptrLayout.setLoadMoreEnable(false);
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
