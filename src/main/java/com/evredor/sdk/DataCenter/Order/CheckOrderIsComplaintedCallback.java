/*
 * Parses the reply to the complaint-status check as an MKBaseResponse and forwards it to the
 * wrapped BusinessCallback: onSuccess for an OK return code, onCacheLoaded for any other, and
 * onFailure when the request itself fails.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * checkOrderIsComplainted回调对象
 */
final class CheckOrderIsComplaintedCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    CheckOrderIsComplaintedCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject checkOrderIsComplainted = " + jsonObject.toString());
        MKBaseResponse mkBaseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        // Calling equals on the constant means a null return code is treated as not OK and routed
        // to onCacheLoaded.
        if (ReturnCodes.CODE_OK.equals(mkBaseResponse.getReturn_code())) {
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
