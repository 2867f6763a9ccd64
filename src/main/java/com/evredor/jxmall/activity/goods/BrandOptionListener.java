/*
 * Records the brand picked in the filter panel, shows its name and highlights its row. Nothing
 * reloads here.
 */
package com.evredor.jxmall.activity.goods;

import android.view.View;

import com.evredor.jxmall.product.adapter.ChooseOptionAdapter;

class BrandOptionListener implements ChooseOptionAdapter.ChooseItemListener {

    final ProductListActivity activity;

    BrandOptionListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The brand filters as the attribute "attributeBrand" once the filter is confirmed.
        activity.selectedAttrBrand = activity.brandModels[position].getBrandName();
        activity.chooseBrandNameView.setText(activity.selectedAttrBrand);
        // The highlight moves to the tapped row, and the adapter is redrawn so the previous row
        // loses it.
        activity.brandAdapter.setSelectedPosition(position);
        activity.brandAdapter.notifyDataSetChanged();
    }
}
