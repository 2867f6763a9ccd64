/*
 * Forwards a click to ForgotPasswordActivity.onNextClicked and does nothing itself, so the whole
 * effect of the click is whatever onNextClicked does.
 */
package com.evredor.jxmall.activity.setting;

import android.view.View;

class ForgotPasswordClickListener
implements View.OnClickListener {
    final ForgotPasswordActivity activity;

    ForgotPasswordClickListener(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onNextClicked();
    }
}
