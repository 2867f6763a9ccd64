/*
 * Takes the search screen's title-bar right button to the main screen's cart tab, passing the cart
 * fragment's tag as the "tag" extra.
 */
package com.evredor.jxmall.activity.store;

import android.content.Intent;

import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;
import com.evredor.sdk.View.TitleBar;

/**
 * 类描述：回退监听
 */
class StoreSearchBackListener implements TitleBar.OnRightClickListener {

    final StoreSearchActivity activity;

    StoreSearchBackListener(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        // 跳转到购物车模块
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("tag", CartFragment.TAG);
        // CLEAR_TOP reuses an existing MainActivity by removing the activities above it; finish()
        // then closes the search screen too.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

}
