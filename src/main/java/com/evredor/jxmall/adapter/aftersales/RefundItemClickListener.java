package com.evredor.jxmall.adapter.aftersales;

import android.view.View;

//Custom Click Listener
class RefundItemClickListener implements View.OnClickListener {
    final RefundListAdapter adapter;
    final int position;

    RefundItemClickListener(RefundListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(view, position);
        }
    }
}
