/*
 * Turns the JSON reply of the app info request into an AppVersionResponse and hands it to the
 * wrapped BusinessCallback. Gson decodes the "data" member into a NewAppVersionEntity and the
 * return code is copied across. The response then goes to onSuccess when the code is CODE_OK and
 * to onCacheLoaded for any other code. A network failure goes straight to onFailure.
 */
package com.evredor.sdk.DataCenter.APP;

import com.google.gson.Gson;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.APP.Model.AppVersionResponse;
import com.evredor.sdk.DataCenter.APP.Model.NewAppVersionEntity;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class AppInfoCallback implements NetworkClient.JsonResultListener {

    final BusinessCallback callback;

    AppInfoCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject results) {
        Logger.info("responseappinfo=" + results.toString());
        // 构造Response
        AppVersionResponse responseObj = new AppVersionResponse();
        Gson gson = new Gson();
        // optString returns an empty string when "data" is missing, and Gson returns null for
        // empty input, so the caller can receive a response whose entity is null.
        NewAppVersionEntity entity = gson.fromJson(results.optString("data"), NewAppVersionEntity.class);
        responseObj.setNewAppVersionEntity(entity);
        responseObj.setReturn_code(results.optString("return_code"));
        Logger.info("responseappinfo=" + responseObj.getNewAppVersionEntity());
        if (callback != null && responseObj != null) {
            if (ReturnCodes.CODE_OK.equals(responseObj.getReturn_code())) {
                callback.onSuccess(responseObj);
            } else {
                callback.onCacheLoaded(responseObj);
            }
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
