/*
 * Click handler that ignores which view was tapped and asks DetailTopFragment to show its store
 * promotion sheet.
 */
package com.evredor.jxmall.fragment.goods;

import android.view.View;

class DetailTopClickListener implements View.OnClickListener {
    
    final DetailTopFragment fragment;

    DetailTopClickListener(DetailTopFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showStorePromotionSheet();
    }
}
