/*
 * Forwards a click on a store row to the StoreCollectionAdapter's StoreClickListener with the
 * position captured at bind time, ignoring it while no listener is set.
 */
package com.evredor.jxmall.adapter.favorite;

import android.view.View;

class StoreClickHandler implements View.OnClickListener {
    final StoreCollectionAdapter adapter;
    final int position;

    StoreClickHandler(StoreCollectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onStoreClick(view, position);
        }
    }
}
