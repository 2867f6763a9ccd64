/*
 * Works on activity.attrValue and attrValueOptions, both set by AttrListItemListener before the
 * panel opens.
 */
package com.evredor.jxmall.activity.goods;

import android.view.View;

import com.evredor.jxmall.product.adapter.AttrValueAdapter;

/**
 * Choosing a value adds "attribute=value" to the filter and reloads page 1.
 */
class AttrValueItemListener implements AttrValueAdapter.ValueClickListener {

    final ProductListActivity activity;

    AttrValueItemListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A later value for the same attribute replaces the earlier one, because the map holds one
        // key per attribute name.
        activity.filterParams.put(activity.attrValue.getAttributeName(), activity.attrValueOptions[position]);
        activity.attrValue.setSelectedState(2);
        // State 2 marks the attribute as filtered, and -1 clears the row highlight.
        activity.attrListAdapter.setSelectedPosition(-1);
        activity.attrListAdapter.notifyDataSetChanged();
        activity.buildFilterParams();
        activity.showLoading(false);
        activity.loadProducts(true, false);
    }
}
