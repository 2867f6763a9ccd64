/*
 * Checks the password field when submit is tapped: an empty entry or one that ValidateUtils
 * rejects shows a toast, and only a passing value reaches submitRegistration.
 */
package com.evredor.jxmall.activity.login;

import android.text.TextUtils;
import android.view.View;

import com.evredor.sdk.util.ToastUtils;
import com.evredor.sdk.util.ValidateUtils;

class PasswordSubmitClickListener implements View.OnClickListener {

    final RegisterForPasswordActivity activity;

    PasswordSubmitClickListener(RegisterForPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Emptiness is tested before format, so a blank field gets the "enter a password" message
        // rather than the format hint.
        if (TextUtils.isEmpty(activity.passwordInput.getText().toString())) {
            ToastUtils.show(activity, "请输入密码");
        } else if (!ValidateUtils.isValidPassword(activity.passwordInput.getText().toString())) {
            ToastUtils.show(activity, "请输入6-20位字母和数字等组合密码");
        } else {
            activity.submitRegistration(activity.passwordInput.getText().toString());
        }
    }
}
