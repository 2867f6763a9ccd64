/*
 * Handles the same confirm-receive reply as OrderConfirmReceiveCallback, with the same routing for
 * null, OK and non-OK results, but posts no EventBus refresh on success.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * OrderConfirmReceive回调对象
 */
final class OrderConfirmReceiveSimpleCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    OrderConfirmReceiveSimpleCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject orderConfirmReceive = " + jsonObject.toString());
        MKBaseResponse mkBaseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        // A null parse result is sent to onFailure with no response object.
        if (mkBaseResponse == null) {
            callback.onFailure();
            return;
        }
        // The explicit null test keeps equals from running on a missing return code; such replies,
        // and any non-OK code, go to onCacheLoaded.
        if (mkBaseResponse.getReturn_code() != null && mkBaseResponse.getReturn_code().equals(ReturnCodes.CODE_OK)) {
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
