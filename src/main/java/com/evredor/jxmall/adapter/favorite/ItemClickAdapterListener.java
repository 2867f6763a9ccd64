/*
 * Forwards a click on a product row to the ItemCollectionAdapter's ItemClickListener with the row
 * position fixed at bind time, doing nothing while no listener is registered.
 */
package com.evredor.jxmall.adapter.favorite;

import android.view.View;

class ItemClickAdapterListener implements View.OnClickListener {
    final ItemCollectionAdapter adapter;
    final int position;

    ItemClickAdapterListener(ItemCollectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(view, position);
        }
    }
}
