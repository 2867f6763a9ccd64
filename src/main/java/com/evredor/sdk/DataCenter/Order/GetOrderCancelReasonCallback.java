/*
 * Parses the reply listing order cancel reasons as an OrderCancelResponse and passes it to the
 * wrapped BusinessCallback, choosing onSuccess or onCacheLoaded by return code; a failed request
 * goes to onFailure.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Order.Model.OrderCancelResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * getOrderCancelReason回调对象
 */
final class GetOrderCancelReasonCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    GetOrderCancelReasonCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject getOrderCancelReason = " + jsonObject.toString());
        OrderCancelResponse orderCancelResponse = OrderCancelResponse.parseModel(jsonObject.toString(), OrderCancelResponse.class);
        // Both branches hand over the parsed response, so a non-OK reply still reaches the caller
        // with whatever fields it carried.
        if (ReturnCodes.CODE_OK.equals(orderCancelResponse.getReturn_code())) {
            callback.onSuccess(orderCancelResponse);
        } else {
            callback.onCacheLoaded(orderCancelResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
