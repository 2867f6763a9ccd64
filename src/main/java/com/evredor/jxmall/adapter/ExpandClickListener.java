package com.evredor.jxmall.adapter;

import android.view.View;

/**
 * Flips the expanded flag of the adapter that owns the clicked toggle and redraws it.
 */
class ExpandClickListener implements View.OnClickListener {
    final ExpressDetailAdapter adapter;

    ExpandClickListener(ExpressDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.expanded = !adapter.expanded;
        adapter.notifyDataSetChanged();
    }
}
