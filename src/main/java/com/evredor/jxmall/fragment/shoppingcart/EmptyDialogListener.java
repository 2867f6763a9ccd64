/*
 * Dialog click listener that does nothing; it holds the fragment but never reads it.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.content.DialogInterface;

/**
 * CartFragment 对话框监听器（空操作）
 */
class EmptyDialogListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;

    EmptyDialogListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
