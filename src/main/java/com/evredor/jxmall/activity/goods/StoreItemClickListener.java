/*
 * Opens StoreHomeActivity for a tapped store-search result, using the adapter's activity as the
 * context. A store with a null uuid does nothing when tapped.
 */
package com.evredor.jxmall.activity.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.sdk.DataCenter.Store.Model.StoreListModel;

class StoreItemClickListener implements View.OnClickListener {
    final SearchActivity.StoreAdapter adapter;
    final StoreListModel store;

    StoreItemClickListener(SearchActivity.StoreAdapter storeAdapter, StoreListModel store) {
        adapter = storeAdapter;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        if (store.getUuid() != null) {
            Intent intent = new Intent(adapter.activity, StoreHomeActivity.class);
            intent.putExtra("store_id", store.getUuid());
            adapter.activity.startActivity(intent);
        }
    }
}
