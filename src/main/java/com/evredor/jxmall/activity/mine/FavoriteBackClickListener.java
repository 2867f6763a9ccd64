/*
 * Click listener on the favorites screen's dark backdrop; its empty onClick consumes taps there
 * with no effect.
 */
package com.evredor.jxmall.activity.mine;

import android.view.View;

class FavoriteBackClickListener implements View.OnClickListener{
    final MyFavoriteActivity activity;

    FavoriteBackClickListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
