/*
 * Relays a brand-row click to the BrandAdapter's listener with the bound position, relying on the
 * adapter to attach it only while a listener is set.
 */
package com.evredor.jxmall.adapter.category;

import android.view.View;

class BrandClickListener implements View.OnClickListener {
    final BrandAdapter adapter;
    final int position;

    BrandClickListener(BrandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(view, position);
    }
}
