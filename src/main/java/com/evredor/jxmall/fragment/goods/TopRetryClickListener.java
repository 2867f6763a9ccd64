/*
 * Click listener that forwards every click to DetailTopFragment.shareProduct.
 */
package com.evredor.jxmall.fragment.goods;

import android.view.View;

class TopRetryClickListener implements View.OnClickListener {
    final DetailTopFragment fragment;

    TopRetryClickListener(DetailTopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.shareProduct();
    }
}
