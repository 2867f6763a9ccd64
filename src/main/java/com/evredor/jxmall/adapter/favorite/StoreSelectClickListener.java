/*
 * Sends a tap on a store's check box to the StoreCollectionAdapter's StoreSelectListener with the
 * captured row position, and does nothing while no listener is registered.
 */
package com.evredor.jxmall.adapter.favorite;

import android.view.View;

class StoreSelectClickListener implements View.OnClickListener {
    final StoreCollectionAdapter adapter;
    final int position;

    StoreSelectClickListener(StoreCollectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (adapter.selectListener != null) {
            adapter.selectListener.onStoreSelect(view, position);
        }
    }
}
