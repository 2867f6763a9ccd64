/*
 * Handles the result of submitting the return or refund form, and every outcome hides the loading
 * view and shows a toast. On success, editMethod 1 just closes the screen. editMethod 0 opens
 * AfterSaleAndRefundActivity with refundType 1 and then closes it.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class RefundPublishCallback implements BusinessCallback {
    final SalesReturnServiceEditActivity activity;

    RefundPublishCallback(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject obj) {
        activity.hideLoading();
        ToastUtils.show(activity.context, "提交成功！");
        // Any other editMethod value leaves the activity open after the toast.
        if (activity.editMethod == 1) {
            activity.finish();
        } else if (activity.editMethod == 0) {
            Intent intent = new Intent(activity.context, AfterSaleAndRefundActivity.class);
            intent.putExtra("refundType", 1);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject obj) {
        activity.hideLoading();
        ToastUtils.show(activity.context, obj.getMessage());
    }

    /**
     * A failed request shows the http_error string resource rather than a server message.
     */
    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity.context, activity.getResources().getString(R.string.http_error));
    }
}
