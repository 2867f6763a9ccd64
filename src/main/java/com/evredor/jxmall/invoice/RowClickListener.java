/*
 * Handles a click anywhere on a title row, the same way as the check box handler: when the adapter
 * has a listener, it writes the row's title into the shared invoice as content, then calls
 * onTitleSelected with the model, position and holder.
 */
package com.evredor.jxmall.invoice;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.InvoiceTitleModel;

class RowClickListener implements View.OnClickListener {
    final InvoiceAdapter owner;
    final InvoiceTitleModel model;
    final int position;
    final InvoiceAdapter.InvoiceTitleViewHolder holder;

    RowClickListener(InvoiceAdapter adapter, InvoiceTitleModel model, int position, InvoiceAdapter.InvoiceTitleViewHolder titleViewHolder) {
        this.owner = adapter;
        this.model = model;
        this.position = position;
        this.holder = titleViewHolder;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.invoice.setInvoiceContent(model.getTitle());
            owner.listener.onTitleSelected(model, position, holder);
        }
    }
}
