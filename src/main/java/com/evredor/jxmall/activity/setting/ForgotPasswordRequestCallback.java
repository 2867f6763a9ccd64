/*
 * Receives the result of a ForgotPasswordActivity request and hides its loading view in every
 * case. Success opens RetrievePasswordActivity carrying the phone text; a cached result or a
 * failure shows a toast and calls loadPhoneConfig.
 */
package com.evredor.jxmall.activity.setting;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class ForgotPasswordRequestCallback
implements BusinessCallback {
    final ForgotPasswordActivity activity;

    ForgotPasswordRequestCallback(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public void onCacheLoaded(MKBaseObject mKBaseObject) {
        this.activity.hideLoading();
        ToastUtils.show(this.activity, mKBaseObject.getMessage());
        this.activity.loadPhoneConfig();
    }

    @Override
    public void onFailure() {
        this.activity.hideLoading();
        ToastUtils.show(this.activity, this.activity.getResources().getString(R.string.http_error));
        this.activity.loadPhoneConfig();
    }

    @Override
    public void onSuccess(MKBaseObject mKBaseObject) {
        this.activity.hideLoading();
        Intent intent = new Intent(this.activity, RetrievePasswordActivity.class);
        // phoneText is read when the result arrives, so any edit made while the request ran is
        // what gets passed on.
        intent.putExtra("phone", this.activity.phoneText.getText().toString());
        this.activity.startActivity(intent);
    }
}
