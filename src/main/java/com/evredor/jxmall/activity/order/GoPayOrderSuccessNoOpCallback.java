/*
 * Callback for an order-success request whose success path only hides the loading indicator and
 * starts no payment. A cached reply shows the server message and a failure shows the http_error
 * resource, each after the loading indicator is hidden.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderSuccessResponse;
import com.evredor.sdk.util.ToastUtils;

class GoPayOrderSuccessNoOpCallback implements BusinessCallback {
    final GoPayActivity goPayActivity;

    GoPayOrderSuccessNoOpCallback(GoPayActivity activity) {
        goPayActivity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        goPayActivity.hideLoading();
        OrderSuccessResponse response = (OrderSuccessResponse)object;
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        goPayActivity.hideLoading();
        ToastUtils.show(goPayActivity, object.getMessage());
    }

    @Override
    public void onFailure() {
        goPayActivity.hideLoading();
        ToastUtils.show(goPayActivity, goPayActivity.getResources().getString(R.string.http_error));
    }
}
