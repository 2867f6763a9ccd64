/*
 * Bound to each row's look button by RefundListAdapter, it passes the bind-time position to the
 * listener as onFirstButtonClick, or does nothing without a listener.
 */
package com.evredor.jxmall.aftersales;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener {

    final RefundListAdapter adapter;
    final int position;

    FirstButtonClickListener(RefundListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onFirstButtonClick(view, position);
        }
    }
}
