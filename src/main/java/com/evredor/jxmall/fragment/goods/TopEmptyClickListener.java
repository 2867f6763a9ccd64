/*
 * Click listener on DetailTopFragment whose click runs no action.
 */
package com.evredor.jxmall.fragment.goods;

import android.view.View;

class TopEmptyClickListener implements View.OnClickListener {
    final DetailTopFragment fragment;

    TopEmptyClickListener(DetailTopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
