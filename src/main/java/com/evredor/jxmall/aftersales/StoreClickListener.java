/*
 * Passes a click on a row's store name, with the bind-time position, to RefundListAdapter's
 * listener as onStoreClick; nothing happens while no listener is set.
 */
package com.evredor.jxmall.aftersales;

import android.view.View;

class StoreClickListener implements View.OnClickListener {

    final RefundListAdapter adapter;
    final int position;

    StoreClickListener(RefundListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onStoreClick(view, position);
        }
    }
}
