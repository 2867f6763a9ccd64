/*
 * Handles a tap on a cart product row: it passes the product at the bind-time position to the
 * adapter's listener, if set; the product is null when that position holds none.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarModel;

class ShopCarProductClickListener implements View.OnClickListener {
    final ShopCarAdapter adapter;
    final int position;

    ShopCarProductClickListener(ShopCarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            ShopCarModel car = this.adapter.getProductAt(this.position);
            this.adapter.listener.onProductClick(view, car);
        }
    }
}
