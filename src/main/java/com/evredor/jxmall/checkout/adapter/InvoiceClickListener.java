/*
 * Forwards a click on a store footer's invoice row to the store listener as onInvoiceClick, with
 * the bound section position. It does nothing without a listener.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

//发票点击
class InvoiceClickListener implements View.OnClickListener {
    final CheckoutAdapter adapter;
    final int groupPosition;

    InvoiceClickListener(CheckoutAdapter checkoutAdapter, int groupPosition) {
        adapter = checkoutAdapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        if(adapter.storeListener != null) adapter.storeListener.onInvoiceClick(v, groupPosition);
    }
}
