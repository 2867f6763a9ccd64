/*
 * Receives the signed payment info for an order on the detail screen and passes it straight to
 * payOrder. The cached and failure paths only hide loading and show a message.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderSuccessResponse;
import com.evredor.sdk.util.ToastUtils;

class SignOrderCallback implements BusinessCallback {
    final OrderDetailActivity activity;
    SignOrderCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject result) {
        activity.hideLoading();
        // The success result must be an OrderSuccessResponse, because it is cast here without a
        // check.
        OrderSuccessResponse response = (OrderSuccessResponse)result;
        activity.payOrder(response.getSignOrderInfo());
    }

    @Override
    public void onCacheLoaded(MKBaseObject response) {
        activity.hideLoading();
        ToastUtils.show(activity, response.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
