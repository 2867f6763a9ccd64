/*
 * Receives the store-search reply started by SearchActivity.searchStores. On success it saves the
 * store array on the activity and either shows the empty text or installs a new StoreAdapter. The
 * cache and failure callbacks do nothing.
 */
package com.evredor.jxmall.activity.goods;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Store.Model.SearchStoreModelResponse;

class StoreSearchCallback implements BusinessCallback {
    final SearchActivity activity;
    StoreSearchCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        // The cast requires the store search to always reply with a SearchStoreModelResponse; any
        // other type throws ClassCastException.
        SearchStoreModelResponse storeModelResponse = (SearchStoreModelResponse) object;

        activity.storeList = storeModelResponse.getStoreList();

        // A null or empty result shows the empty text and clears the RecyclerView's current
        // adapter.
        if (activity.storeList == null || activity.storeList.length <= 0) {
            activity.storeEmptyText.setVisibility(View.VISIBLE);
            activity.storeRecyclerView.setAdapter(null);
        } else {
            activity.storeEmptyText.setVisibility(View.GONE);
            activity.storeRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // `activity.new` is needed because StoreAdapter is an inner class tied to that
            // activity instance.
            activity.storeRecyclerView.setAdapter(activity.new StoreAdapter(activity.storeList));
        }
    }

    /**
     * Cached results are ignored, so the list keeps whatever it last showed.
     */
    @Override
    public void onCacheLoaded(MKBaseObject object) {

    }

    /**
     * On failure the current list and empty-text state stay as they were.
     */
    @Override
    public void onFailure() {

    }
}
