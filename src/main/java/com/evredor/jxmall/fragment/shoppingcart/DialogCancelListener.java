/*
 * Closes the fragment's shared numberDialog on click without applying the typed quantity.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.view.View;

/**
 * CartFragment 对话框取消按钮监听器
 */
class DialogCancelListener implements View.OnClickListener {
    final CartFragment fragment;

    DialogCancelListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.numberDialog.dismiss();
    }
}
