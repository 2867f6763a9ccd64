/*
 * Parses the JSON reply into an AllEvaluationResponse and forwards it to the caller's
 * BusinessCallback: onSuccess when the return code is ReturnCodes.CODE_OK, onCacheLoaded for any
 * other code, and onFailure when the request itself fails.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.User.MyEvaluation.AllEvaluationResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class AddProductAppHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    AddProductAppHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("responseaddProductApp=" + response.toString());
        AllEvaluationResponse allEvaluationResponse = AllEvaluationResponse.parseModel(response.toString(), AllEvaluationResponse.class);
        // Because equals is called on the constant, a null return code counts as not OK instead of
        // throwing.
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
