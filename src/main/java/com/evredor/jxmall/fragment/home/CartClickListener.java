/*
 * Handles a tap on the home screen's login text by checking login state on each tap. A user who is
 * not logged in goes to the login screen, which is told the request came from the home fragment. A
 * logged-in user goes back to the main activity with the cart tab requested.
 */
package com.evredor.jxmall.fragment.home;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;
import com.evredor.sdk.DataCenter.User.UserApi;

class CartClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    CartClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The check runs on every tap, so the target follows the login state at the moment of the
        // tap, not the state when the listener was built.
        if (!UserApi.isLoggedIn()) {
            //前往登录页面
            Intent _intent = new Intent(fragment.getActivity(), LoginActivity.class);
            _intent.putExtra("loginContext", HomeFragment.fragmentName);
            fragment.startActivity(_intent);
        } else {
            Intent _intent = new Intent(fragment.getActivity(), MainActivity.class);
            _intent.putExtra("tag", CartFragment.TAG);
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
            // task instead of stacking a new copy on top.
            _intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivity(_intent);

        }
    }
}
