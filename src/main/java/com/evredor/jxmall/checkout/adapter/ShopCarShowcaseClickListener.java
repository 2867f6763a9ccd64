/*
 * Forwards a tap on a showcase row to the listener's onShowcaseClick with the item captured at
 * bind time, doing nothing without a listener.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

import com.evredor.sdk.DataCenter.ItemWindowInfo;

class ShopCarShowcaseClickListener implements View.OnClickListener {
    final ShopCarAdapter adapter;
    final ItemWindowInfo item;

    ShopCarShowcaseClickListener(ShopCarAdapter adapter, ItemWindowInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onShowcaseClick(view, this.item);
        }
    }
}
