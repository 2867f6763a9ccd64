/*
 * Handles the result of a request for SalesReturnServiceEditActivity. Each outcome hides the
 * loading view and shows a toast, and only success finishes the activity.
 */
package com.evredor.jxmall.activity.aftersales;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class PublishFinishCallback implements BusinessCallback {
    final SalesReturnServiceEditActivity activity;

    PublishFinishCallback(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject obj) {
        activity.hideLoading();
        ToastUtils.show(activity.context, "提交成功！");
        activity.finish();
    }

    @Override
    public void onCacheLoaded(MKBaseObject obj) {
        activity.hideLoading();
        // A cached result shows the server message and keeps the form open.
        ToastUtils.show(activity.context, obj.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity.context, activity.getResources().getString(R.string.http_error));
    }
}
