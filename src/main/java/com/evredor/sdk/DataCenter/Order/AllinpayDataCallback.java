/*
 * Turns a JSON reply into an AllinpayDataResponse and routes it to the wrapped BusinessCallback.
 * An OK return code goes to onSuccess, any other code goes to onCacheLoaded, and a network-level
 * failure goes straight to onFailure.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Order.Model.AllinpayDataResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * 获取信息data回调对象
 */
final class AllinpayDataCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    AllinpayDataCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject checkOrderIsComplainted = " + jsonObject.toString());
        AllinpayDataResponse allinpayDataResponse = AllinpayDataResponse.parseModel(jsonObject.toString(), AllinpayDataResponse.class);
        // ReturnCodes.CODE_OK is the receiver of equals, so a missing return code falls to
        // onCacheLoaded instead of throwing.
        if (ReturnCodes.CODE_OK.equals(allinpayDataResponse.getReturn_code())) {
            callback.onSuccess(allinpayDataResponse);
        } else {
            callback.onCacheLoaded(allinpayDataResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
