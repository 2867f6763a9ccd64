/*
 * Handles the reply to the front-category request. On success it starts the first brand load and
 * builds the left-list names, a fixed brand entry at index 0 followed by each category name, then
 * hands them to initLeftList. Cache and failure replies only hide the loading indicator and show a
 * toast.
 */
package com.evredor.jxmall.fragment.categorise;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Item.Model.CateResponse;
import com.evredor.sdk.util.ToastUtils;

class CateRequestCallback implements BusinessCallback {

    final CateFragment fragment;

    CateRequestCallback(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        fragment.hideLoading();
        // 首先请求品牌推荐商品
        fragment.loadBrands(true);
        CateResponse cateResponse = (CateResponse) mkBaseObject;
        fragment.cateModels = cateResponse.getCategoryList();
        try {
            // One extra slot holds the brand entry: 5 categories give 6 names, with category i at
            // index i + 1. A null category list throws before the assignment, so categoryNames
            // keeps its earlier value.
            fragment.categoryNames = new String[fragment.cateModels.length + 1];
            fragment.categoryNames[0] = "品牌推荐";
            for (int i = 0; i < fragment.cateModels.length; i++) {
                fragment.categoryNames[i + 1] = fragment.cateModels[i].getCategoryName();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        fragment.initLeftList();
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        fragment.hideLoading();
        ToastUtils.show(fragment.context, mkBaseObject.getMessage());
    }

    @Override
    public void onFailure() {
        fragment.hideLoading();
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.context, fragment.getResources().getString(R.string.http_error));
        }
    }
}
