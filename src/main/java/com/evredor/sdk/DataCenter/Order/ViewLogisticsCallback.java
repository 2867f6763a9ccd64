/*
 * Parses the logistics query reply as a DeliveryResponse and reports it to the wrapped
 * BusinessCallback. An unparsed reply or one lacking a return code goes to onFailure, an OK code
 * to onSuccess, and any other code to onCacheLoaded.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Order.Model.DeliveryResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * viewLogistics回调对象
 */
final class ViewLogisticsCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    ViewLogisticsCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject viewLogistics = " + jsonObject.toString());
        DeliveryResponse deliveryResponse = DeliveryResponse.parseModel(jsonObject.toString(), DeliveryResponse.class);
        // This guard keeps equals below from being called on a null return code; both null cases
        // end with an early return.
        if (deliveryResponse == null || deliveryResponse.getReturn_code() == null) {
            callback.onFailure();
            return;
        }
        if (deliveryResponse.getReturn_code().equals(ReturnCodes.CODE_OK)) {
            callback.onSuccess(deliveryResponse);
        } else {
            callback.onCacheLoaded(deliveryResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
