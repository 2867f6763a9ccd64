package com.evredor.jxmall.activity.setting;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;

/**
 * Only a success continues, by calling requestSmsCode. Cache and failure results are dropped
 * silently.
 */
class RetrievePasswordCallback
implements BusinessCallback {
    final RetrievePasswordActivity activity;

    RetrievePasswordCallback(RetrievePasswordActivity retrievePasswordActivity) {
        this.activity = retrievePasswordActivity;
    }

    @Override
    public void onCacheLoaded(MKBaseObject mKBaseObject) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(MKBaseObject mKBaseObject) {
        this.activity.requestSmsCode();
    }
}
