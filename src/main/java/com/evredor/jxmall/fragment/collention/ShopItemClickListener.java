/*
 * Opens a store's home screen when a collected store is tapped. The id passed in indexes the
 * adapter's store list, and that store's uuid is sent as the store_id extra. Unlike the product
 * listener, it starts the activity without asking for a result.
 */
package com.evredor.jxmall.fragment.collention;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.jxmall.adapter.favorite.StoreCollectionAdapter;
import com.evredor.sdk.DataCenter.Store.Model.StoreModel;

class ShopItemClickListener implements StoreCollectionAdapter.StoreClickListener {

    final CollectionShopFragment fragment;

    ShopItemClickListener(CollectionShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onStoreClick(View view, int id) {
        StoreModel storeModel = fragment.adapter.getStores().get(id);
        Intent intent = new Intent(fragment.context, StoreHomeActivity.class);
        intent.putExtra("store_id", storeModel.getStoreUuid());
        fragment.startActivity(intent);
    }

}
