/*
 * Opens the settings screen when the settings icon is tapped, but only after MineFragment's login
 * check passes.
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.setting.SettingActivity;

class SettingClickListener implements View.OnClickListener {
    final MineFragment fragment;

    SettingClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {
        // Settings is behind the login check too, so a logged-out user lands on the login screen
        // instead.
        if (fragment.checkLogin()) {
            Intent intent = new Intent(fragment.getActivity(), SettingActivity.class);
            fragment.startActivity(intent);
        }
    }
}
