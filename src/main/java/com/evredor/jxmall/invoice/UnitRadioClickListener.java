/*
 * Handles a click on the header's unit check box: when the adapter has a listener, it stores the
 * unit category string in the shared invoice and reports the header position and holder through
 * onUnitSelected.
 */
package com.evredor.jxmall.invoice;

import android.view.View;

class UnitRadioClickListener implements View.OnClickListener {
    final InvoiceAdapter owner;
    final int position;
    final InvoiceAdapter.InvoiceHeaderViewHolder holder;

    UnitRadioClickListener(InvoiceAdapter adapter, int position, InvoiceAdapter.InvoiceHeaderViewHolder headerHolder) {
        this.owner = adapter;
        this.position = position;
        this.holder = headerHolder;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.invoice.setInvoiceCate("单位");
            owner.listener.onUnitSelected(position, holder);
        }
    }
}
