/*
 * Closes the fragment's delete-confirmation dialog when the bound view is clicked.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.view.View;

/**
 * 功   能：点击取消，取消对话框的显示
 */
class DismissClickListener implements View.OnClickListener {

    final CartFragment fragment;

    DismissClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.deleteDialog.dismiss();
    }
}
