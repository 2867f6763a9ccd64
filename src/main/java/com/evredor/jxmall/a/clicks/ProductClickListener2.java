/*
 * Opens the third sales-block product through ActionRouter.openProduct with its product and
 * promotion UUIDs, read from the adapter's product list at tap time, so at least three products
 * must exist.
 */
package com.evredor.jxmall.a.clicks;

import android.view.View;

import com.evredor.jxmall.utils.ActionRouter;
import com.evredor.sdk.DataCenter.Sales.Model.SalesProductModel;

class ProductClickListener2 implements View.OnClickListener {

    ProductClickListener2(SalesBannerAdapter adapter) {
        this.adapter = adapter;
    }

    final SalesBannerAdapter adapter;

    @Override
    public void onClick(View v) {
        SalesProductModel item = adapter.products.get(2);
        ActionRouter.openProduct(adapter.context, item.getProductUuid(), item.getPromotionUuid());
    }
}
