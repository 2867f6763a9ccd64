/*
 * Records a category picked in the filter panel. The activity keeps its uuid while the label shows
 * its name, and the adapter highlights the row.
 */
package com.evredor.jxmall.activity.goods;

import android.view.View;

import com.evredor.jxmall.product.adapter.ChooseOptionAdapter;

class CategoryOptionListener implements ChooseOptionAdapter.ChooseItemListener {

    final ProductListActivity activity;

    CategoryOptionListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Applied only when the filter is confirmed.
        activity.selectedCategory = activity.categoryModels[position].getUuid();
        activity.chooseCategoryNameView.setText(activity.categoryModels[position].getCategoryName());
        // Redrawing the whole adapter clears the highlight from the previously chosen row.
        activity.categoryAdapter.setSelectedPosition(position);
        activity.categoryAdapter.notifyDataSetChanged();
    }
}
