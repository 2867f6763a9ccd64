/*
 * Receives the reply to the arbitration request and logs it. It converts the raw JSON text into a
 * plain MKBaseResponse and routes it by return code: CODE_OK goes to the caller's onSuccess, and
 * any other code goes to onCacheLoaded with the same object. Network failures go straight to
 * onFailure.
 */
package com.evredor.sdk.DataCenter.AfterSales;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class ArbitrateSaveCallback implements NetworkClient.JsonResultListener {

    final BusinessCallback callback;

    ArbitrateSaveCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject results) {
        Logger.info("responsearbitrateSave=" + results.toString());
        //处理reponse
        MKBaseResponse responseObj = MKBaseResponse.parseModel(results.toString(), MKBaseResponse.class);
        if (ReturnCodes.CODE_OK.equals(responseObj.getReturn_code())) {
            callback.onSuccess(responseObj);
        } else {
            callback.onCacheLoaded(responseObj);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
