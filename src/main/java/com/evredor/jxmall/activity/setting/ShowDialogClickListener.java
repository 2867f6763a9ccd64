/*
 * Shows the activity's logoutDialog on click, so the dialog must already be built before this
 * listener fires.
 */
package com.evredor.jxmall.activity.setting;

import android.view.View;

class ShowDialogClickListener
implements View.OnClickListener {
    final SettingActivity activity;

    ShowDialogClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.logoutDialog.show();
    }
}
