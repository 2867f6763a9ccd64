/*
 * Handles a click on a title row's check box: when the owning adapter has a listener, it writes
 * the clicked title into the shared invoice as its content, then passes the model, adapter
 * position and holder to onTitleSelected.
 */
package com.evredor.jxmall.invoice;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.InvoiceTitleModel;

class CheckBoxClickListener implements View.OnClickListener {
    final InvoiceAdapter owner;
    final InvoiceTitleModel model;
    final int position;
    final InvoiceAdapter.InvoiceTitleViewHolder holder;

    CheckBoxClickListener(InvoiceAdapter adapter, InvoiceTitleModel model, int position, InvoiceAdapter.InvoiceTitleViewHolder titleViewHolder) {
        this.owner = adapter;
        this.model = model;
        this.position = position;
        this.holder = titleViewHolder;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click changes nothing, not even the invoice content.
        if (owner.listener != null) {
            owner.invoice.setInvoiceContent(model.getTitle());
            owner.listener.onTitleSelected(model, position, holder);
        }
    }
}
