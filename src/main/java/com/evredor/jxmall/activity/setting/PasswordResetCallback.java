/*
 * Receives the result of the new-password request from RetrievePasswordDoneActivity and hides its
 * loading view on every outcome. Cached and failed results stay on the screen with a toast;
 * success shows a fixed toast, returns to LoginActivity and finishes the current screen.
 */
package com.evredor.jxmall.activity.setting;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class PasswordResetCallback
implements BusinessCallback {
    final RetrievePasswordDoneActivity activity;

    PasswordResetCallback(RetrievePasswordDoneActivity retrievePasswordDoneActivity) {
        this.activity = retrievePasswordDoneActivity;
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
        ToastUtils.show(this.activity, "\u5bc6\u7801\u4fee\u6539\u6210\u529f");
        Intent intent = new Intent(this.activity, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP: drop the screens above the login screen
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        // finish() is still needed because CLEAR_TOP only removes screens above an existing
        // LoginActivity; if none is in the task, this screen would otherwise stay behind the login
        // screen.
        this.activity.finish();
    }
}
