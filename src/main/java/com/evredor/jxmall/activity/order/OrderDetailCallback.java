/*
 * Stores a loaded order as the activity's orderResponse, which the other detail listeners index
 * into. Only after that does it fill the views and show the contact dialog.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailResponse;
import com.evredor.sdk.util.ToastUtils;

class OrderDetailCallback implements BusinessCallback {
    final OrderDetailActivity activity;
    OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject result) {
        activity.hideLoading();
        OrderDetailResponse response = (OrderDetailResponse)result;
        // A null result keeps the previous response and views as they were; only the loading
        // indicator is hidden.
        if (response != null) {
            activity.orderResponse = response;
            activity.fillViews();
            activity.showContactDialog();
        }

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
