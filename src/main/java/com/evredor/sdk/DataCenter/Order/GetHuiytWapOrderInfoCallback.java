/*
 * Parses the reply to getHuiytWapOrderInfo as an OrderSuccessResponse, the same model the Alipay
 * and save-order callbacks use, and reports it to the wrapped BusinessCallback by return code;
 * failures pass through to onFailure.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Order.Model.OrderSuccessResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * getHuiytWapOrderInfo回调对象
 */
final class GetHuiytWapOrderInfoCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    GetHuiytWapOrderInfoCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject getHuiytWapOrderInfo = " + jsonObject.toString());
        OrderSuccessResponse orderSuccessResponse = OrderSuccessResponse.parseModel(jsonObject.toString(), OrderSuccessResponse.class);
        if (ReturnCodes.CODE_OK.equals(orderSuccessResponse.getReturn_code())) {
            // Success is decided by the return code alone; the payload fields of the response are
            // not checked here.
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
