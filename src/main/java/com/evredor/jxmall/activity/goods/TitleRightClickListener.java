/*
 * Closes the owning product list screen when the title bar's right button is tapped, by finishing
 * the activity it holds.
 */
package com.evredor.jxmall.activity.goods;

import com.evredor.sdk.View.TitleBar;

class TitleRightClickListener implements TitleBar.OnRightClickListener {

    final ProductListActivity activity;

    TitleRightClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        activity.finish();
    }
}
