/*
 * Forwards a click on a refund row to the footer-click callback of a RefundListAdapter, passing
 * the row position captured at construction; nothing happens while no listener is set.
 */
package com.evredor.jxmall.adapter.aftersales;

import android.view.View;

import com.evredor.jxmall.aftersales.RefundListAdapter;

//Custom Click Listener
public class RefundItemClickListener implements View.OnClickListener {
    final RefundListAdapter adapter;
    final int position;

    public RefundItemClickListener(RefundListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (adapter.getListener() != null) {
            adapter.getListener().onFooterClick(view, position);
        }
    }
}
