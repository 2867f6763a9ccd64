/*
 * Dialog click listener with an empty onClick, so pressing its button triggers no cart action.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.content.DialogInterface;

/**
 * CartFragment 对话框监听器（空操作）
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;

    NoOpDialogListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
