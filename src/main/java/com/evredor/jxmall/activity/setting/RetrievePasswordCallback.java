/*
 * Callback for a RetrievePasswordActivity request whose success starts a further step instead of
 * ending the flow.
 */
package com.evredor.jxmall.activity.setting;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

/**
 * Only a success continues, by calling requestSmsCode. A cache or failure result ends the loading
 * and says why.
 */
class RetrievePasswordCallback
implements BusinessCallback {
    final RetrievePasswordActivity activity;

    RetrievePasswordCallback(RetrievePasswordActivity retrievePasswordActivity) {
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
        // The toast here is a fixed resource string, whereas onCacheLoaded shows the message
        // carried in the result object.
        ToastUtils.show(this.activity, this.activity.getResources().getString(R.string.http_error));
    }

    @Override
    public void onSuccess(MKBaseObject mKBaseObject) {
        // hideLoading is not called on this path, so the loading view stays shown into
        // requestSmsCode.
        this.activity.requestSmsCode();
    }
}
