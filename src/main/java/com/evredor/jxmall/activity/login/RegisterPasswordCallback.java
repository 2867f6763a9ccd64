/*
 * Handles the password-registration request for RegisterForPasswordActivity. Each outcome hides
 * the loading indicator; success opens RegisterSuccessActivity, and the cache and failure paths
 * show a toast instead.
 */
package com.evredor.jxmall.activity.login;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class RegisterPasswordCallback implements BusinessCallback {

    final RegisterForPasswordActivity activity;

    RegisterPasswordCallback(RegisterForPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        activity.hideLoading();
        Intent intent = new Intent(activity, RegisterSuccessActivity.class);
        // The password screen is not finished here, so it stays on the back stack beneath the
        // success screen.
        activity.startActivity(intent);
    }

    @Override
    public void onCacheLoaded(MKBaseObject responseCache) {
        activity.hideLoading();
        ToastUtils.show(activity, responseCache.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
