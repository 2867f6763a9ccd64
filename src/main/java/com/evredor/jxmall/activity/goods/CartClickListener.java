/*
 * Opens the shopping cart from the combination screen. Users who are not logged in go to
 * LoginActivity with a "goto_cart" login context. Logged-in users go back to MainActivity with the
 * cart fragment's tag.
 */
package com.evredor.jxmall.activity.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;
import com.evredor.sdk.DataCenter.User.UserApi;

class CartClickListener implements View.OnClickListener {
    final FreeCombinationActivity activity;

    CartClickListener(FreeCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!UserApi.isLoggedIn()) {
            Intent intent = new Intent(activity.context, LoginActivity.class);
            intent.putExtra("loginContext", "goto_cart");
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.context, MainActivity.class);
            intent.putExtra("tag", CartFragment.TAG);
            // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it
            // and brings it forward, instead of stacking a second MainActivity on top of this
            // screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

}
