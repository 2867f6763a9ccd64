/*
 * Callback for an order-success request on the payment screen. On success it passes the response's
 * signed order info to startUnionPay. A cached reply shows the server message, and a failure shows
 * the generic http_error string. All three paths hide the loading indicator first.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderSuccessResponse;
import com.evredor.sdk.util.ToastUtils;

class GoPayOrderSuccessCallback implements BusinessCallback {
    final GoPayActivity goPayActivity;

    GoPayOrderSuccessCallback(GoPayActivity activity) {
        goPayActivity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        goPayActivity.hideLoading();
        OrderSuccessResponse response = (OrderSuccessResponse)object;
        goPayActivity.startUnionPay(response.getSignOrderInfo());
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
