/*
 * Logs the raw reply, parses it into an AllEvaluationResponse (the same model the app add handlers
 * use) and forwards it. It calls onSuccess for ReturnCodes.CODE_OK, onCacheLoaded for other codes,
 * and onFailure when the request fails.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.User.MyEvaluation.AllEvaluationResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class OrderAppListHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    OrderAppListHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("responsegetOrderAppList=" + response.toString());
        AllEvaluationResponse allEvaluationResponse = AllEvaluationResponse.parseModel(response.toString(), AllEvaluationResponse.class);
        // Calling equals on the constant sends a null return code down the onCacheLoaded path.
        if (ReturnCodes.CODE_OK.equals(allEvaluationResponse.getReturn_code())) {
            callback.onSuccess(allEvaluationResponse);
        } else {
            callback.onCacheLoaded(allEvaluationResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
