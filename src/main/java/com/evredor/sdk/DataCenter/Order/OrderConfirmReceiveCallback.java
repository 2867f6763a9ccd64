/*
 * Handles the reply to confirming receipt of an order. The body is parsed as an MKBaseResponse; a
 * null parse result goes to onFailure, an OK return code posts a refresh_mine_center event and
 * then calls onSuccess, and any other or missing code goes to onCacheLoaded.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.events.KeyValue;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * OrderConfirmReceive回调对象
 */
final class OrderConfirmReceiveCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    OrderConfirmReceiveCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject orderConfirmReceive = " + jsonObject.toString());
        MKBaseResponse mkBaseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        // A null model has no return code to inspect, so it is reported like a transport failure
        // and the method returns early.
        if (mkBaseResponse == null) {
            callback.onFailure();
            return;
        }
        if (mkBaseResponse.getReturn_code() != null && mkBaseResponse.getReturn_code().equals(ReturnCodes.CODE_OK)) {
            EventBus.getDefault().post(new KeyValue("refresh_mine_center"));
            callback.onSuccess(mkBaseResponse);
        } else {
            callback.onCacheLoaded(mkBaseResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
