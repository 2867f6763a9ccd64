/*
 * Listener for a SettingActivity view whose click handler has an empty body, so attaching it only
 * makes the view clickable.
 */
package com.evredor.jxmall.activity.setting;

import android.view.View;

class SettingPlaceholderAltClickListener
implements View.OnClickListener {
    final SettingActivity activity;

    SettingPlaceholderAltClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
