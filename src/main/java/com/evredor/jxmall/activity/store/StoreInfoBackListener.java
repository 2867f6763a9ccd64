/*
 * Opens the store info screen's popup menu when the title bar's right button is clicked.
 */
package com.evredor.jxmall.activity.store;

import com.evredor.sdk.View.TitleBar;

/**
 * 类描述：监听
 */
class StoreInfoBackListener implements TitleBar.OnRightClickListener {

    final StoreInfoActivity activity;

    StoreInfoBackListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        activity.showPopupMenu();
    }

}
