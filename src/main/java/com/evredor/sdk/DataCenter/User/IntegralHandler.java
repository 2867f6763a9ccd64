/*
 * Parses the reply into an IntegralResponse and routes it to the caller's BusinessCallback:
 * onSuccess when the return code equals ReturnCodes.CODE_OK, onCacheLoaded otherwise, and
 * onFailure when the request fails.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.User.Model.IntegralResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class IntegralHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    IntegralHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("response GET_INTEGRAL = " + response.toString());
        IntegralResponse integralResponse = IntegralResponse.parseModel(response.toString(), IntegralResponse.class);
        // A non-OK reply is still passed on as a parsed object, so the caller can read its return
        // code from the onCacheLoaded argument.
        if (ReturnCodes.CODE_OK.equals(integralResponse.getReturn_code())) {
            callback.onSuccess(integralResponse);
        } else {
            callback.onCacheLoaded(integralResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
