/*
 * Passes a click on a row's detail area, with the bind-time position, to the adapter's listener;
 * with no listener set, the click is ignored.
 */
package com.evredor.jxmall.address;

import android.view.View;

class GotoDetailClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final int position;

    GotoDetailClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDetailClick(view, position);
        }
    }
}
