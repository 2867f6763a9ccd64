package com.evredor.jxmall.fragment.goods;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final DetailTopFragment fragment;

    RefreshClickListener(DetailTopFragment detailtopfragment) {
        super();
        fragment = detailtopfragment;
    }

    @Override
    public void onClick(View v) {
        // A click only shows the product promotion sheet.
        fragment.showProductPromotionSheet();
    }
}
