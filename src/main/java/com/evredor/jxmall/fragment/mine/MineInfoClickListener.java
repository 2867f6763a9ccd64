/*
 * Opens the user's profile screen when the user area is tapped, but only after MineFragment's
 * login check passes.
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.mine.MineInfoActivity;

class MineInfoClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineInfoClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {
        // If no user is logged in, checkLogin has already started the login screen, so the profile
        // never opens.
        if (fragment.checkLogin()) {
            Intent intent = new Intent(fragment.getActivity(), MineInfoActivity.class);
            fragment.startActivity(intent);
        }
    }
}
