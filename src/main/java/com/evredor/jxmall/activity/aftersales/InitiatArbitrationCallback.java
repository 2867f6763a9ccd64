/*
 * Reacts to the arbitration submission result. Each path hides the loading view first. On success
 * it shows a toast and closes the screen, a cached result shows its server message, and a failure
 * shows the http_error string.
 */
package com.evredor.jxmall.activity.aftersales;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class InitiatArbitrationCallback implements BusinessCallback {

    final InitiatArbitrationActivity activity;

    InitiatArbitrationCallback(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject baseObject) {
        activity.hideLoading();
        ToastUtils.show(activity, "申请成功");
        activity.finish();
    }

    @Override
    public void onCacheLoaded(MKBaseObject baseObject) {
        activity.hideLoading();
        ToastUtils.show(activity, baseObject.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
