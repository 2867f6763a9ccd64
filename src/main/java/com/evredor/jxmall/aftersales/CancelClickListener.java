/*
 * Passes a click, with the row position captured at bind time, to RefundListAdapter's listener as
 * onCancelClick; nothing happens while no listener is set.
 */
package com.evredor.jxmall.aftersales;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final RefundListAdapter adapter;
    final int position;

    CancelClickListener(RefundListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onCancelClick(view, position);
        }
    }
}
