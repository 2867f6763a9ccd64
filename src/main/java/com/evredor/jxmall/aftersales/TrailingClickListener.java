/*
 * Bound to each row's center button by RefundListAdapter, it passes the bind-time position to the
 * listener as onTrailingClick, or does nothing without a listener.
 */
package com.evredor.jxmall.aftersales;

import android.view.View;

class TrailingClickListener implements View.OnClickListener {

    final RefundListAdapter adapter;
    final int position;

    TrailingClickListener(RefundListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onTrailingClick(view, position);
        }
    }
}
