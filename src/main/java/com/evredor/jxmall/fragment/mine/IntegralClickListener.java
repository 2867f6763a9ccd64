/*
 * Opens the integral screen when tapped, but only after MineFragment's login check passes.
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.integral.IntegralActivity;

class IntegralClickListener implements View.OnClickListener {
    final MineFragment fragment;

    IntegralClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {
        // If no user is logged in, checkLogin has already started the login screen, so no integral
        // screen opens.
        if (fragment.checkLogin()) {
            Intent intent = new Intent(fragment.getActivity(), IntegralActivity.class);
            fragment.startActivity(intent);
        }
    }
}
