package com.evredor.jxmall.adapter;

import android.view.View;

/**
 * Flips the shared static flag and redraws only the adapter that owns the clicked toggle.
 */
class ExpandClickListener implements View.OnClickListener {
    final ExpressDetailAdapter adapter;

    ExpandClickListener(ExpressDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ExpressDetailAdapter.expanded = !ExpressDetailAdapter.expanded;
        adapter.notifyDataSetChanged();
    }
}
