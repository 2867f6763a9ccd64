/*
 * Reports a tap on a product's check box to the ItemCollectionAdapter's ItemSelectListener with
 * the row position captured at bind time; taps are dropped while no listener is registered.
 */
package com.evredor.jxmall.adapter.favorite;

import android.view.View;

class ItemSelectClickListener implements View.OnClickListener {
    final ItemCollectionAdapter adapter;
    final int position;

    ItemSelectClickListener(ItemCollectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (adapter.selectListener != null) {
            adapter.selectListener.onItemSelect(view, position);
        }
    }
}
