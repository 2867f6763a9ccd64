/*
 * Sets the cart tab badge from the cart count string that MineFragment reports after loading user
 * info.
 */
package com.evredor.jxmall.activity;

import android.view.View;

import com.evredor.jxmall.fragment.mine.MineFragment;

class MineBadgeListener implements MineFragment.OnCartCountListener {
    final MainActivity mainActivity;

    MineBadgeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onCartCountChanged(String cartCount) {
        int count = Integer.valueOf(cartCount);
        // For example, 100 shows "99+", 12 shows "12", and 0 hides the badge on tab 3.
        mainActivity.tabHost.setTabBadge(3, count > 99 ? "99+" : String.valueOf(count), count > 0 ? View.VISIBLE : View.GONE);
    }
}
