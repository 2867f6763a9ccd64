/*
 * Opens the product detail screen for the tapped cell of a store-home product grid. It passes the
 * product's uuid as "item_uid" and the marker "1" as "intent_detail_from".
 */
package com.evredor.jxmall.fragment.store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.sdk.DataCenter.Store.Model.StoreProductModel;

class StoreHomeProductGridClickListener implements AdapterView.OnItemClickListener {
    final StoreHomeFragment fragment;
    final StoreProductModel[] products;

    StoreHomeProductGridClickListener(StoreHomeFragment fragment, StoreProductModel[] products) {
        this.fragment = fragment;
        this.products = products;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.context, DetailActivity.class);
        // The position indexes the array given at construction, so that array must be in the same
        // order as the grid's cells.
        intent.putExtra("item_uid", products[position].getUuid());
        intent.putExtra("intent_detail_from", "1");
        fragment.startActivity(intent);
    }
}
