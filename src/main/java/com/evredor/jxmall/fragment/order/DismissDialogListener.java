/*
 * Click handler that only dismisses the fragment's cancel-reason dialog, doing the same as
 * CancelDialogListener and submitting nothing.
 */
package com.evredor.jxmall.fragment.order;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final OrderListFragment fragment;

    DismissDialogListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cancelReasonDialog.dismiss();
    }
}
