/*
 * Bridges the pull-to-refresh layout to the fragment, so starting a refresh gesture reloads the
 * cart through refreshCart.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

/**
 * CartFragment 刷新处理器
 */
class CartRefreshHandler extends PtrDefaultHandler {
    final CartFragment fragment;

    CartRefreshHandler(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.refreshCart();
    }
}
