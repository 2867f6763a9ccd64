/*
 * Drives the attribute filter row through three states on the tapped attribute: 0 idle, 1 values
 * panel open, 2 value applied.
 */
package com.evredor.jxmall.activity.goods;

import android.view.View;

import com.evredor.jxmall.product.adapter.AttrListAdapter;

/**
 * A tap on an attribute opens its values (state 1), closes them again, or, once a value is chosen
 * (state 2), drops that attribute from the filter and reloads.
 */
class AttrListItemListener implements AttrListAdapter.AttrClickListener {

    final ProductListActivity activity;

    AttrListItemListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped attribute is kept on the activity so AttrValueItemListener knows which
        // attribute a chosen value belongs to.
        activity.attrValue = activity.attrModels[position];
        // A second tap on an open attribute (state 1, panel visible) closes it. A tap while the
        // panel is hidden takes the last branch and reopens it.
        if (activity.attrValue.getSelectedState() == 2) {
            activity.attrValue.setSelectedState(0);
            // Removing the attribute's key and rebuilding the parameters clears its filter before
            // the reload.
            activity.filterParams.remove(activity.attrValue.getAttributeName());
            activity.buildFilterParams();
            activity.showLoading(false);
            activity.loadProducts(true, false);
        } else if (activity.attrValue.getSelectedState() == 1
                && activity.attrValuesLayout.getVisibility() == View.VISIBLE) {
            activity.attrValue.setSelectedState(0);
            activity.attrValuesLayout.setVisibility(View.GONE);
            // Reset to -1 so that no row is highlighted once the panel is closed.
            position = -1;
        } else {
            activity.attrValue.setSelectedState(1);
            activity.attrValueOptions = activity.attrValue.getValues();
            activity.showAttrValues(activity.attrValueOptions);
            activity.attrValuesLayout.setVisibility(View.VISIBLE);
        }
        activity.attrListAdapter.setSelectedPosition(position);
        activity.attrListAdapter.notifyDataSetChanged();
    }
}
