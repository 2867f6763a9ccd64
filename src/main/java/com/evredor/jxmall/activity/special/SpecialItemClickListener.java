/*
 * Opens DetailActivity for the tapped product, passing its product id and promotion id as extras.
 */
package com.evredor.jxmall.activity.special;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.a.clicks.ShowcaseAdapter;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.sdk.DataCenter.Sales.Model.SalesProductModel;

/**
 * 商品列表项点击，跳转商品详情
 */
class SpecialItemClickListener implements ShowcaseAdapter.OnItemClickListener {


    final SpecialFlashSaleActivity activity;

    SpecialItemClickListener(SpecialFlashSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int pos) {
        // pos indexes the adapter's list, which the callback sets to the activity's products.
        SalesProductModel product = activity.productAdapter.getProducts().get(pos);
        Intent intent = new Intent(activity.context, DetailActivity.class);
        intent.putExtra("item_uid", product.getProductUuid());
        intent.putExtra("promotion_item_uid", product.getPromotionUuid());
        activity.startActivity(intent);
    }

    /**
     * Only item clicks are handled here; this whole-view callback does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
