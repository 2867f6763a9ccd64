/*
 * Flips the selected flag of the store at index id and redraws every row. The flag is stored on
 * the StoreModel held in the adapter's list, where shop deletion and select-all can read it.
 */
package com.evredor.jxmall.fragment.collention;

import android.view.View;

import com.evredor.jxmall.adapter.favorite.StoreCollectionAdapter;
import com.evredor.sdk.DataCenter.Store.Model.StoreModel;

class ShopSelectListener implements StoreCollectionAdapter.StoreSelectListener {

    final CollectionShopFragment fragment;

    ShopSelectListener(CollectionShopFragment fragment) {
        this.fragment=  fragment;
    }

    @Override
    public void onStoreSelect(View v, int id) {
        StoreModel storeModel = fragment.adapter.getStores().get(id);
        if (storeModel.getIsSelected()) {
            storeModel.setIsSelected(false);
        } else {
            storeModel.setIsSelected(true);
        }
        fragment.adapter.notifyDataSetChanged();
    }

}
