/*
 * Handles StartActivity's startup request. Success stores the "sign" preference as true and
 * schedules the welcome screen; a cached response shows its message and then ends the process.
 */
package com.evredor.jxmall.activity.login;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.PreferenceUtil;
import com.evredor.sdk.util.ToastUtils;

class StartCallback implements BusinessCallback {

    final StartActivity activity;

    StartCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        PreferenceUtil.put("sign", true);
        activity.scheduleWelcome();
    }

    @Override
    public void onCacheLoaded(MKBaseObject responseCache) {
        ToastUtils.show(activity, responseCache.getMessage());
        System.exit(0);
    }

    @Override
    public void onFailure() {
        // Failure only shows a toast, and nothing moves past the start screen on this path.
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
