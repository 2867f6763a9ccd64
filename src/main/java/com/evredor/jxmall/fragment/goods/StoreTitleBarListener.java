/*
 * Title bar right-button handler for the store promotion sheet; each right click closes it through
 * closePromotion.
 */
package com.evredor.jxmall.fragment.goods;

import com.evredor.sdk.View.TitleBar;

class StoreTitleBarListener implements TitleBar.OnRightClickListener {

    final StorePromotionFragment fragment;

    StoreTitleBarListener(StorePromotionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRightClick() {
        fragment.closePromotion();
    }
}
