/*
 * Receives the result of a code check from RetrievePasswordActivity and hides the loading view in
 * every case. Cached and failed results show a toast; success opens RetrievePasswordDoneActivity
 * with the phone and the entered code as extras.
 */
package com.evredor.jxmall.activity.setting;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class VerifyCodeCallback
implements BusinessCallback {
    final RetrievePasswordActivity activity;

    VerifyCodeCallback(RetrievePasswordActivity retrievePasswordActivity) {
        this.activity = retrievePasswordActivity;
    }

    @Override
    public void onCacheLoaded(MKBaseObject mKBaseObject) {
        this.activity.hideLoading();
        ToastUtils.show(this.activity, mKBaseObject.getMessage());
    }

    @Override
    public void onFailure() {
        this.activity.hideLoading();
        ToastUtils.show(this.activity, this.activity.getResources().getString(R.string.http_error));
    }

    @Override
    public void onSuccess(MKBaseObject mKBaseObject) {
        this.activity.hideLoading();
        Intent intent = new Intent(this.activity, RetrievePasswordDoneActivity.class);
        intent.putExtra("phone", this.activity.phone);
        // The code is read from codeEdit at result time, and this screen is not finished, so Back
        // returns to it.
        intent.putExtra("code", this.activity.codeEdit.getText().toString());
        this.activity.startActivity(intent);
    }
}
