/*
 * Toggles the product's favorite state from the detail page. Users who are not logged in are sent
 * to LoginActivity. Logged-in users reach one of two topFragment toggle methods, chosen by the
 * item's hasFavorite flag.
 */
package com.evredor.jxmall.activity.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.sdk.DataCenter.User.UserApi;

class FavoriteClickListener implements View.OnClickListener {
    final DetailActivity detailActivity;

    FavoriteClickListener(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens before the detail item has loaded.
        if (detailActivity.item == null)
            return;

        if (!UserApi.isLoggedIn()) {
            // 未登录
            Intent intent = new Intent(detailActivity, LoginActivity.class);
            // The login context tells LoginActivity the request came from the favorite button.
            intent.putExtra("loginContext", "detail-collect_product");
            detailActivity.startActivity(intent);
        } else {
            // 已登录
            if (detailActivity.item.getHasFavorite().equals("1"))
                detailActivity.topFragment.toggleProductFavoriteApi();
            else
                detailActivity.topFragment.toggleProductFavorite();
        }
    }
}
