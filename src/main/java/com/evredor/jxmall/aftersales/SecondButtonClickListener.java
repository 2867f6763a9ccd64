/*
 * Bound to each row's delete button by RefundListAdapter, it passes the bind-time position to the
 * listener as onSecondButtonClick, or does nothing without a listener.
 */
package com.evredor.jxmall.aftersales;

import android.view.View;

class SecondButtonClickListener implements View.OnClickListener {

    final RefundListAdapter adapter;
    final int position;

    SecondButtonClickListener(RefundListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onSecondButtonClick(view, position);
        }
    }
}
