/*
 * Forwards a buy-button tap to the showcase adapter's item click listener with the position
 * captured at bind time; nothing happens while no listener is set.
 */
package com.evredor.jxmall.a.clicks;

import android.view.View;

class ShowcaseClickListener implements View.OnClickListener {

    ShowcaseClickListener(ShowcaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final ShowcaseAdapter adapter;
    final int position;

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(v, position);
        }

    }
}
