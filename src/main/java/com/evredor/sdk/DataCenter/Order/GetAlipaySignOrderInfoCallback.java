/*
 * Parses the reply to a getAlipaySignOrderInfo request as an OrderSuccessResponse and hands it to
 * the wrapped BusinessCallback: onSuccess for an OK return code, onCacheLoaded otherwise, and
 * onFailure when the request fails.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Order.Model.OrderSuccessResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * getAlipaySignOrderInfo回调对象
 */
final class GetAlipaySignOrderInfoCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    GetAlipaySignOrderInfoCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject getAlipaySignOrderInfo = " + jsonObject.toString());
        // The JSONObject is turned back into a string so the shared parseModel helper can map it
        // onto the response class.
        OrderSuccessResponse orderSuccessResponse = OrderSuccessResponse.parseModel(jsonObject.toString(), OrderSuccessResponse.class);
        if (ReturnCodes.CODE_OK.equals(orderSuccessResponse.getReturn_code())) {
            callback.onSuccess(orderSuccessResponse);
        } else {
            callback.onCacheLoaded(orderSuccessResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
