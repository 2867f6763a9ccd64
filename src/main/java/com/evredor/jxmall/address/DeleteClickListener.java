/*
 * Passes a delete click, with the position captured when the row was bound, to the adapter's
 * listener, which must already be set.
 */
package com.evredor.jxmall.address;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final int position;

    DeleteClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onDeleteClick(view, position);
    }
}
