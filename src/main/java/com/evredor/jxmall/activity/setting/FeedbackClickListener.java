/*
 * Answers a click with only a short fixed toast over SettingActivity; no screen opens and no
 * request is sent.
 */
package com.evredor.jxmall.activity.setting;

import android.view.View;

import com.evredor.sdk.util.ToastUtils;

class FeedbackClickListener
implements View.OnClickListener {
    final SettingActivity activity;

    FeedbackClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.show(this.activity, "反馈");
    }
}
