/*
 * Receives the customer-center reply and sets the cart tab badge from the cart count in UserApi's
 * user info. Cache hits and failures leave the badge unchanged.
 */
package com.evredor.jxmall.activity;

import android.view.View;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.UserApi;

class CartCountCallback implements BusinessCallback {
    final MainActivity mainActivity;

    CartCountCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(MKBaseObject result) {
        int count = Integer.parseInt(UserApi.getUserInfoModel().getCartCount());
        // Tab index 3 is the cart tab. For example, 150 shows "99+", 7 shows "7", and 0 hides the
        // badge.
        mainActivity.tabHost.setTabBadge(3, count > 99 ? "99+" : String.valueOf(count),
                count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCacheLoaded(MKBaseObject result) {
    }

    @Override
    public void onFailure() {
    }
}
