/*
 * Opens the goods DetailActivity for one product when its row is tapped, starting it from the
 * owning adapter's context. The product's uuid goes in the "item_uid" extra and
 * "intent_detail_from" is set to "1". The model is captured at bind time, so the tap uses that
 * row's data.
 */
package com.evredor.jxmall.a.adapters;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.sdk.DataCenter.Item.Model.ProductsModel;

class ProductClickListener implements View.OnClickListener {

    final ProductListAdapter owner;
    final ProductsModel product;

    ProductClickListener(ProductListAdapter owner, ProductsModel product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        String uuid = product.getUuid();
        Intent intent = new Intent(owner.context, DetailActivity.class);
        intent.putExtra("item_uid", uuid);
        intent.putExtra("intent_detail_from", "1");
        owner.context.startActivity(intent);
    }
}
