/*
 * Reloads the cart through refreshCart when a dialog button wired to it is pressed, whichever
 * button it is.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.content.DialogInterface;

/**
 * CartFragment 通用确认监听器（刷新购物车）
 */
class ConfirmActionListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;

    ConfirmActionListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.refreshCart();
    }
}
