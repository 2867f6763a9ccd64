/*
 * Forwards the adapter's header-inflated callback to MineFragment, which then looks up the
 * header's views and attaches their click listeners.
 */
package com.evredor.jxmall.fragment.mine;

import android.view.View;

import com.evredor.jxmall.invoice.MineAdapter;

class AdapterClickListener implements MineAdapter.MineHeaderCallback {
    final MineFragment fragment;

    AdapterClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onHeaderInflated(View header) {
        fragment.bindViews(header);
    }
}
