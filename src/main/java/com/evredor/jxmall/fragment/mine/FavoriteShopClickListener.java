/*
 * Opens the collection screen for a logged-in user and asks it, through the "checkIndex" extra, to
 * start at index 1.
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.collect.CollectionShopActivity;

class FavoriteShopClickListener implements View.OnClickListener {
    final MineFragment fragment;

    FavoriteShopClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {
        if (fragment.checkLogin()) {
            Intent intent = new Intent(fragment.getActivity(), CollectionShopActivity.class);
            // This sends 1, while FavoriteProductClickListener sends 0 with the same key to the
            // same activity.
            intent.putExtra("checkIndex", 1);
            fragment.startActivity(intent);
        }
    }
}
