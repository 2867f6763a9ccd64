/*
 * Click listener whose handler performs no action, so a view it is set on accepts taps with no
 * effect.
 */
package com.evredor.jxmall.activity.store;

import android.view.View;

/**
 * 类描述：空点击
 */
class EmptyClickListener implements View.OnClickListener {

    final StoreInfoActivity activity;

    EmptyClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }

}
