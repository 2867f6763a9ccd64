/*
 * Click handler that closes the owning fragment's cancel-reason dialog without cancelling anything
 * or changing the chosen reason.
 */
package com.evredor.jxmall.fragment.order;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final OrderListFragment fragment;

    CancelDialogListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cancelReasonDialog.dismiss();
    }
}
