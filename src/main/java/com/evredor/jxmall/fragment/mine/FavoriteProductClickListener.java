/*
 * Opens the collection screen for a logged-in user and asks it, through the "checkIndex" extra, to
 * start at index 0.
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.collect.CollectionShopActivity;

class FavoriteProductClickListener implements View.OnClickListener {
    final MineFragment fragment;

    FavoriteProductClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {
        if (fragment.checkLogin()) {
            Intent intent = new Intent(fragment.getActivity(), CollectionShopActivity.class);
            // This sends 0, while FavoriteShopClickListener sends 1 to the same activity, so the
            // index is the only difference between them.
            intent.putExtra("checkIndex", 0);
            fragment.startActivity(intent);
        }
    }
}
