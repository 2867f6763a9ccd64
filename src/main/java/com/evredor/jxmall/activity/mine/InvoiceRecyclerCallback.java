/*
 * Scroll listener on the invoice list. The activity is used only as a Context to reach the input
 * method service.
 */
package com.evredor.jxmall.activity.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard (opened by the company-title field) once the invoice list is dragged.
 */
class InvoiceRecyclerCallback extends RecyclerView.OnScrollListener {
    final MyInvoiceActivity activity;

    InvoiceRecyclerCallback(MyInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a user drag hides the keyboard. Settling, idle and programmatic
        // scrolls leave it open.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any token of the list's window identifies the window here. Flag 0 adds no extra hide
            // conditions.
            imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
        }
    }
}
