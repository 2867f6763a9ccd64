/*
 * Relays a tap on a DetailListAdapter row to the adapter's item listener, using the row position
 * captured at bind time; nothing happens if no listener is set.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

class DetailItemClickListener implements View.OnClickListener {
    final DetailListAdapter adapter;
    final int position;

    DetailItemClickListener(DetailListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, position);
        }
    }
}
