/*
 * Turns taps in the recommended-store list into navigation. A tap on a store row opens that
 * store's home screen, and a tap on one of a row's products opens the product detail screen. Both
 * read the tapped store from the activity's storeAdapter by position and pass one id extra to the
 * started activity.
 */
package com.evredor.jxmall.activity.store;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.a.adapters.StoreListAdapter;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.sdk.DataCenter.Sales.Model.StoreListModel;

class RecommendStoreItemClickListener implements StoreListAdapter.StoreListener {

    final RecommendStoreActivity activity;

    RecommendStoreItemClickListener(RecommendStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        StoreListModel model = activity.storeAdapter.getStores().get(position);
        Intent intent = new Intent(activity.context, StoreHomeActivity.class);
        intent.putExtra("store_id",model.getStoreUuid());
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onProductClick(View view, int pPosition, int sPosition) {
        // sPosition picks the store row, and pPosition indexes into that store's product array.
        StoreListModel model = activity.storeAdapter.getStores().get(sPosition);
        Intent intent = new Intent(activity.context, DetailActivity.class);
        intent.putExtra("item_uid",model.getProductList()[pPosition].getUuid());
        activity.startActivity(intent);
    }
}
