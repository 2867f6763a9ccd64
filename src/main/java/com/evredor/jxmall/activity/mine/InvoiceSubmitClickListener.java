/*
 * Submit handler for the invoice screen. When the adapter is in company mode, an empty or missing
 * title stops submission with a prompt. Otherwise the adapter's invoice and the screen's section
 * index are put into a result intent. The intent is returned with RESULT_OK and the activity
 * finishes.
 */
package com.evredor.jxmall.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.order.OrderActivity;
import com.evredor.sdk.util.ToastUtils;

class InvoiceSubmitClickListener implements View.OnClickListener{
    final MyInvoiceActivity activity;

    InvoiceSubmitClickListener(MyInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only company invoices need a title; with the company flag off, the invoice is returned
        // even with a blank title.
        if (activity.invoiceAdapter.company) {
            if (activity.invoiceAdapter.invoice.getInvoiceTitle() == null || activity.invoiceAdapter.invoice.getInvoiceTitle().length() <= 0) {
                ToastUtils.show(activity, "请输入公司名称");
            } else {
                Intent intent = new Intent(activity, OrderActivity.class);
                intent.putExtra(MyInvoiceActivity.EXTRA_INVOICE, activity.invoiceAdapter.invoice);
                intent.putExtra(MyInvoiceActivity.EXTRA_SECTION, activity.section);
                // The caller reads the invoice and section from this result intent in its
                // onActivityResult; finishing right after delivers it.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        } else {
            Intent intent = new Intent(activity, OrderActivity.class);
            intent.putExtra(MyInvoiceActivity.EXTRA_INVOICE, activity.invoiceAdapter.invoice);
            intent.putExtra(MyInvoiceActivity.EXTRA_SECTION, activity.section);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
