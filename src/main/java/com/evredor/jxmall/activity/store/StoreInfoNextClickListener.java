/*
 * Handles the enter-store click on the store info screen by either closing this screen or opening
 * the store home screen for the same store.
 */
package com.evredor.jxmall.activity.store;

import android.content.Intent;
import android.view.View;

/**
 * 类描述：点击进入商店
 */
class StoreInfoNextClickListener implements View.OnClickListener {

    final StoreInfoActivity activity;

    StoreInfoNextClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With the default store model the screen just finishes. Otherwise StoreHomeActivity
        // starts with "store_id", and this screen stays on the back stack.
        if (activity.storeModel == StoreInfoActivity.defaultStoreModel) {
            activity.finish();
        } else {
            Intent intent = new Intent(activity.context, StoreHomeActivity.class);
            intent.putExtra("store_id",activity.storeId);
            activity.startActivity(intent);
        }
    }

}
