/*
 * Toggles the store favorite from the store info screen. Users who are not logged in are sent to
 * the login screen, tagged with the store info handle key under "loginContext".
 */
package com.evredor.jxmall.activity.store;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.sdk.DataCenter.User.UserApi;

/**
 * 类描述：收藏店铺
 */
class FavoriteClickListener implements View.OnClickListener {

    final StoreInfoActivity activity;

    FavoriteClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (!UserApi.isLoggedIn()) {
            Intent intent = new Intent(activity.context, LoginActivity.class);
            intent.putExtra("loginContext", StoreInfoActivity.storeInfoHandleKey);
            activity.startActivity(intent);
        } else {
            // State "0" adds a favorite. "1" removes it only when a favorite uuid is present,
            // because removal needs that id. Any other state, or "1" without a uuid, does nothing.
            if (activity.storeInfo.getFavoriteState().equals("0")) {
                activity.addFavorite();
            } else if (activity.storeInfo.getStoreFavoriteUuid() != null && activity.storeInfo.getFavoriteState().equals("1")) {
                activity.removeFavorite(activity.storeInfo.getStoreFavoriteUuid());
            }
        }
    }

}
