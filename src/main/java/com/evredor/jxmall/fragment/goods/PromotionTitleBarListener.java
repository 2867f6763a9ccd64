/*
 * Title bar right-button handler for the product promotion sheet; each right click closes the
 * sheet through closePromotion.
 */
package com.evredor.jxmall.fragment.goods;

import com.evredor.sdk.View.TitleBar;

class PromotionTitleBarListener implements TitleBar.OnRightClickListener{

    final ProductPromotionFragemtnt fragment;

    PromotionTitleBarListener(ProductPromotionFragemtnt fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRightClick() {
        fragment.closePromotion();
    }
}
