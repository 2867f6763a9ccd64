/*
 * Saves each change of a SettingActivity switch under the preference key "wifichecked"; it writes
 * at once and never reads the value back.
 */
package com.evredor.jxmall.activity.setting;

import android.widget.CompoundButton;

import com.evredor.sdk.util.PreferenceUtil;

class WifiCheckedChangeListener
implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    WifiCheckedChangeListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PreferenceUtil.put("wifichecked", Boolean.valueOf(isChecked));
    }
}
