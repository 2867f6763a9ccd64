/*
 * Reports, as a toast, the result of sending a verification code from RegisterActivity: a fixed
 * success message, the cached response's message, or the shared HTTP error string.
 */
package com.evredor.jxmall.activity.login;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class SendCodeCallback implements BusinessCallback {

    final RegisterActivity activity;

    SendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the login and password callbacks, no path here touches a loading indicator.
     */
    @Override
    public void onSuccess(MKBaseObject response) {
        ToastUtils.show(activity, "发送验证码成功");
    }

    @Override
    public void onCacheLoaded(MKBaseObject responseCache) {
        ToastUtils.show(activity, responseCache.getMessage());
    }

    @Override
    public void onFailure() {
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
