package com.evredor.jxmall.fragment.shoppingcart;

import android.content.DialogInterface;

/**
 * ShoppingCarFragment 对话框监听器（空操作）
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {
    final ShoppingCarFragment fragment;

    NoOpDialogListener(ShoppingCarFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The click performs no action and leaves the cart unchanged.
     */
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    }
}
