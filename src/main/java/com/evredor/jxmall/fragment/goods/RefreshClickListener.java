/*
 * Click listener that forwards every click to DetailTopFragment.showProductPromotionSheet.
 */
package com.evredor.jxmall.fragment.goods;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final DetailTopFragment fragment;

    RefreshClickListener(DetailTopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showProductPromotionSheet();
    }
}
