/*
 * Click handler for the store promotion sheet's close text; any click calls the fragment's
 * closePromotion.
 */
package com.evredor.jxmall.fragment.goods;

import android.view.View;

class StoreCloseListener implements View.OnClickListener{

    final StorePromotionFragment fragment;

    StoreCloseListener(StorePromotionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closePromotion();
    }
}
