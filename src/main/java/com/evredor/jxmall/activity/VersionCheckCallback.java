/*
 * Handles the app version reply. It casts the result to AppVersionResponse and passes its version
 * entity to MainActivity.onAppVersionLoaded, which decides whether to prompt for an upgrade. Cache
 * hits and failures are ignored.
 */
package com.evredor.jxmall.activity;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.APP.Model.AppVersionResponse;
import com.evredor.sdk.DataCenter.APP.Model.NewAppVersionEntity;
import com.evredor.sdk.util.Logger;

class VersionCheckCallback implements BusinessCallback {
    final MainActivity mainActivity;

    VersionCheckCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(MKBaseObject result) {
        Logger.info("responseappinfo==--" + result);
        AppVersionResponse responseBody = (AppVersionResponse) result;
        // A null response or a null entity stops here, so no version comparison runs.
        if (responseBody != null) {
            NewAppVersionEntity appInfo = responseBody.getNewAppVersionEntity();
            if (appInfo != null) {
                mainActivity.onAppVersionLoaded(appInfo);
                Logger.info("responseappinfo==--" + appInfo.toString());
            }
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject result) {
    }

    @Override
    public void onFailure() {
    }
}
