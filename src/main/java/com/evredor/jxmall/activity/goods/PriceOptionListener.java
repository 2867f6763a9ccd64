/*
 * Records the price range picked in the filter panel and highlights its row. The value is read
 * from priceOptions, which ProductsLoadCallback fills.
 */
package com.evredor.jxmall.activity.goods;

import android.view.View;

import com.evredor.jxmall.product.adapter.ChooseOptionAdapter;

class PriceOptionListener implements ChooseOptionAdapter.ChooseItemListener {

    final ProductListActivity activity;

    PriceOptionListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Applied only when the filter is confirmed.
        activity.selectedPrice = activity.priceOptions[position];
        activity.priceAdapter.setSelectedPosition(position);
        activity.priceAdapter.notifyDataSetChanged();
    }
}
