/*
 * Receives the result of the logistics request that ExpressActivity starts and writes it into that
 * activity's views. Each outcome first hides the loading indicator. On success the response is
 * cast to DeliveryResponse, and its delivery's company phone, logistics number and company name
 * fill the three text fields. A cached result and a failure only show a toast.
 */
package com.evredor.jxmall.activity.express;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.DeliveryResponse;
import com.evredor.sdk.util.ToastUtils;

class DeliveryCallback implements BusinessCallback {

    /**
     * Text fields are read straight off this activity; they are package-private there for this
     * use.
     */
    final ExpressActivity activity;

    DeliveryCallback(ExpressActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        activity.hideLoading();
        DeliveryResponse deliveryResponse = (DeliveryResponse) response;
        activity.mobileText.setText(deliveryResponse.getDelivery().getLogisCompanyTel());
        activity.numText.setText(deliveryResponse.getDelivery().getLogicNo());
        activity.resourceText.setText(deliveryResponse.getDelivery().getLogisCompany());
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
