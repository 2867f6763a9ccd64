/*
 * Handles a RegisterActivity request's result: success moves on to checkPhoneExists, while cached
 * responses and failures are ignored, with no toast shown.
 */
package com.evredor.jxmall.activity.login;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;

class RegisterCallback implements BusinessCallback {

    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        activity.checkPhoneExists();
    }

    @Override
    public void onCacheLoaded(MKBaseObject responseCache) {}

    @Override
    public void onFailure() {}
}
