/*
 * Handles the reply to viewing one application. The JSON is logged and converted into a
 * ViewOrderAfterResponse. The response goes to onSuccess when the return code equals CODE_OK and
 * to onCacheLoaded otherwise, so error replies still arrive as typed objects. Failures go to
 * onFailure.
 */
package com.evredor.sdk.DataCenter.AfterSales;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.AfterSales.Model.ViewOrderAfterResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class ViewOrderAfterCallback implements NetworkClient.JsonResultListener {

    final BusinessCallback callback;

    ViewOrderAfterCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject results) {
        Logger.info("jsonObjectviewOrderAfter=" + results.toString());
        //处理reponse
        ViewOrderAfterResponse responseObj = MKBaseResponse.parseModel(results.toString(), ViewOrderAfterResponse.class);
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
