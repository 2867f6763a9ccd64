/*
 * Ends a RetrievePasswordActivity request: all three outcomes hide the loading view and show a
 * toast, and none of them starts another screen or request.
 */
package com.evredor.jxmall.activity.setting;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class SendVerificationCodeCallback
implements BusinessCallback {
    final RetrievePasswordActivity activity;

    SendVerificationCodeCallback(RetrievePasswordActivity retrievePasswordActivity) {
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
        // A failure carries no result object, so the fixed http_error string is shown instead of a
        // message.
        ToastUtils.show(this.activity, this.activity.getResources().getString(R.string.http_error));
    }

    @Override
    public void onSuccess(MKBaseObject mKBaseObject) {
        this.activity.hideLoading();
        // Success only confirms with a fixed toast; the reply object is not read.
        ToastUtils.show(this.activity, "\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f");
    }
}
