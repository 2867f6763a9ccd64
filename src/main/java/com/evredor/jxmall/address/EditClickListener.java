/*
 * Passes an edit click, with the position captured at bind time, to the adapter's listener, which
 * must already be set.
 */
package com.evredor.jxmall.address;

import android.view.View;

class EditClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final int position;

    EditClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onEditClick(view, position);
    }
}
