/*
 * Click handler for the product promotion sheet's close text; any click calls closePromotion on
 * the fragment it was given.
 */
package com.evredor.jxmall.fragment.goods;

import android.view.View;

class PromotionCloseListener implements View.OnClickListener {

    final ProductPromotionFragemtnt fragment;

    PromotionCloseListener(ProductPromotionFragemtnt fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closePromotion();
    }
}
