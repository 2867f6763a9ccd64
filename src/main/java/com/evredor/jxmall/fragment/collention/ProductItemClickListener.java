/*
 * Opens the detail screen for a tapped collected product. The position indexes the adapter's item
 * list, that item's product uuid is sent as the item_uid extra, and the activity is started for a
 * result with request code 20, which is delivered back to the fragment.
 */
package com.evredor.jxmall.fragment.collention;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.adapter.favorite.ItemCollectionAdapter;
import com.evredor.sdk.DataCenter.Item.Model.ItemModel;

class ProductItemClickListener implements ItemCollectionAdapter.ItemClickListener {

    final CollectionProductFragment fragment;

    ProductItemClickListener(CollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        ItemModel item = fragment.adapter.getItems().get(position);
        Intent intent = new Intent(fragment.context, DetailActivity.class);
        intent.putExtra("item_uid", item.getProductUuid());
        fragment.startActivityForResult(intent, 20);
    }

    @Override
    public void onClick(View view) {

    }
}
