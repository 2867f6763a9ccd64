/*
 * Implements BusinessCallback with empty onSuccess, onFailure and onCacheLoaded bodies and keeps
 * the BaseApplication given at construction, so each result is ignored.
 */
package com.evredor.sdk.Base;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;

class ApplicationCallbackAdapter implements BusinessCallback {
    final BaseApplication application;

    ApplicationCallbackAdapter(BaseApplication application) {
        this.application = application;
    }
    @Override
    public void onSuccess(MKBaseObject baseObject) {
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onCacheLoaded(MKBaseObject baseObject) {

    }
}
