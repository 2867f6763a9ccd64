/*
 * Toggles the selected flag of the product at the given adapter index and redraws every row. These
 * flags on the ItemModel objects are what the delete click listener later gathers into its id
 * string.
 */
package com.evredor.jxmall.fragment.collention;

import android.view.View;

import com.evredor.jxmall.adapter.favorite.ItemCollectionAdapter;
import com.evredor.sdk.DataCenter.Item.Model.ItemModel;

class ProductSelectListener implements ItemCollectionAdapter.ItemSelectListener {

    final CollectionProductFragment fragment;

    ProductSelectListener(CollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelect(View v, int id) {
        ItemModel productsEntity = fragment.adapter.getItems().get(id);
        if (productsEntity.getIsSelected()) {
            productsEntity.setIsSelected(false);
        } else {
            productsEntity.setIsSelected(true);
        }
        fragment.adapter.notifyDataSetChanged();
    }

}
