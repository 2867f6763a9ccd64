/*
 * Business callback for ForgotPasswordActivity in which only onSuccess does anything, by calling
 * the activity's sendResetCode. onCacheLoaded and onFailure have empty bodies and leave the screen
 * as it is.
 */
package com.evredor.jxmall.activity.setting;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;

class ForgotPasswordCallback
implements BusinessCallback {
    final ForgotPasswordActivity activity;

    ForgotPasswordCallback(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public void onCacheLoaded(MKBaseObject mKBaseObject) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(MKBaseObject mKBaseObject) {
        this.activity.sendResetCode();
    }
}
