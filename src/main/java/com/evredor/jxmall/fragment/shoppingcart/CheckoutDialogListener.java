/*
 * Opens OrderActivity from the fragment's activity when the dialog button wired to it is pressed;
 * which button was pressed is not checked, so every such button leads to checkout.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.content.DialogInterface;
import android.content.Intent;

import com.evredor.jxmall.activity.order.OrderActivity;

/**
 * CartFragment 结算对话框监听器
 */
class CheckoutDialogListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;

    CheckoutDialogListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(fragment.getActivity(), OrderActivity.class);
        fragment.startActivity(intent);
    }
}
