/*
 * Confirm button of the password dialog. It closes the dialog and submits a status update for the
 * order id the fragment last stored, using the password typed into the grid view.
 */
package com.evredor.jxmall.fragment.order;

import android.view.View;

import com.jungly.gridpasswordview.GridPasswordView;

class PasswordConfirmListener implements View.OnClickListener {
    final OrderListFragment orderFragment;
    final GridPasswordView passwordView;

    PasswordConfirmListener (OrderListFragment orderFragment, GridPasswordView passwordView) {
        this.orderFragment = orderFragment;
        this.passwordView = passwordView;
    }

    @Override
    public void onClick(View view) {
        orderFragment.passwordDialog.dismiss();
        orderFragment.updateOrderStatus(orderFragment.orderId, passwordView.getPassWord());
    }
}
