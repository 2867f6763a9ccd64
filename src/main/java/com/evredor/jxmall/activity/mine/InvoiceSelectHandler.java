/*
 * Keeps the invoice screen's adapter state in step with taps on invoice rows and redraws the list
 * after each change. Title taps leave exactly one title selected, and the person and unit taps
 * switch the adapter's company flag.
 */
package com.evredor.jxmall.activity.mine;

import android.support.v7.widget.RecyclerView;

import com.evredor.jxmall.invoice.InvoiceAdapter;
import com.evredor.sdk.DataCenter.Order.Model.InvoiceTitleModel;

// 发票抬头选择监听
class InvoiceSelectHandler implements InvoiceAdapter.InvoiceListener {

    final MyInvoiceActivity invoiceActivity;

    InvoiceSelectHandler(MyInvoiceActivity activity) {
        this.invoiceActivity = activity;
    }

    @Override
    public void onTitleSelected(InvoiceTitleModel title, int position, RecyclerView.ViewHolder holder) {
        InvoiceTitleModel model;
        for (int i  = 0; i < invoiceActivity.invoiceAdapter.getTitles().size(); i++) {
            model = invoiceActivity.invoiceAdapter.getTitles().get(i);
            if (model == title) {
                model.setIsSelected(true);
            } else {
                model.setIsSelected(false);
            }
        }
        invoiceActivity.invoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPersonSelected(int position, RecyclerView.ViewHolder holder) {
        // The person and unit handlers differ only in the flag value; the full refresh lets every
        // row read the new flag.
        invoiceActivity.invoiceAdapter.setCompany(false);
        invoiceActivity.invoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUnitSelected(int position, RecyclerView.ViewHolder holder) {
        invoiceActivity.invoiceAdapter.setCompany(true);
        invoiceActivity.invoiceAdapter.notifyDataSetChanged();
    }

}
