/*
 * Watches the header's unit name field and copies the whole text into the owning adapter's invoice
 * as its title after every edit; the other two callbacks do nothing.
 */
package com.evredor.jxmall.invoice;

import android.text.Editable;
import android.text.TextWatcher;

class InvoiceTitleWatcher implements TextWatcher {
    final InvoiceAdapter owner;

    InvoiceTitleWatcher(InvoiceAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.invoice.setInvoiceTitle(s.toString());
    }
}
