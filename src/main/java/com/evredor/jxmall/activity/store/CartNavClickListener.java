/*
 * Leaves the store home screen for the main screen's cart tab, passing the cart fragment's tag as
 * the "tag" extra.
 */
package com.evredor.jxmall.activity.store;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;

/**
 * 类描述：点击跳转到购物车模块
 */
class CartNavClickListener implements View.OnClickListener {

    final StoreHomeActivity activity;

    CartNavClickListener(StoreHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 跳转到购物车模块
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("tag", CartFragment.TAG);
        // CLEAR_TOP brings an existing MainActivity to the front by dropping the activities above
        // it instead of stacking a new copy; finish() then closes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

}
