/*
 * Dismisses numberDialog when its close button is clicked; unlike the confirm path, nothing is
 * sent to the server.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.view.View;

/**
 * CartFragment 对话框关闭按钮监听器
 */
class DialogDismissListener implements View.OnClickListener {
    final CartFragment fragment;

    DialogDismissListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.numberDialog.dismiss();
    }
}
