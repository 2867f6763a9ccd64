/*
 * Receives the outcome of the complaint submission for ApplyForComplaintActivity. Every outcome
 * sets submitButton clickable and hides the loading view before showing a toast. Only onSuccess
 * leaves the screen.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class ComplaintSubmitCallback implements BusinessCallback {
    final ApplyForComplaintActivity activity;

    ComplaintSubmitCallback(ApplyForComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject obj) {
        activity.submitButton.setClickable(true);
        activity.hideLoading();
        ToastUtils.show(activity, obj.getMessage());
        // Opens AfterSaleAndRefundActivity with refundType -1 and finishes this activity, so going
        // back does not return to the filled form.
        Intent intent = new Intent(activity, AfterSaleAndRefundActivity.class);
        intent.putExtra("refundType", -1);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCacheLoaded(MKBaseObject obj) {
        // A cached result only shows its message, and the user stays on the form with the button
        // clickable.
        activity.submitButton.setClickable(true);
        activity.hideLoading();
        ToastUtils.show(activity, obj.getMessage());
    }

    @Override
    public void onFailure() {
        activity.submitButton.setClickable(true);
        activity.hideLoading();
        // A failed request shows the http_error string resource instead of a server message.
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
