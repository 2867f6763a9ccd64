/*
 * Relays a tap on a whole product row to OrderProductAdapter's item listener, using the position
 * captured when getView ran; if no listener is set, the tap is ignored.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

class ProductRowClickListener implements View.OnClickListener {
    final OrderProductAdapter adapter;
    final int position;

    ProductRowClickListener(OrderProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onClick(position);
        }
    }
}
