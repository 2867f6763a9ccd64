/*
 * Forwards the reply, parsed only as an MKBaseResponse, to the BusinessCallback without logging
 * it. It calls onSuccess for ReturnCodes.CODE_OK, onCacheLoaded for any other code, and onFailure
 * when the request fails.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;

import org.json.JSONObject;

final class SilentResponseHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    SilentResponseHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        MKBaseResponse baseResponseModel = MKBaseResponse.parseModel(response.toString(), MKBaseResponse.class);
        // The routing reads only return_code and inspects no other field of the reply.
        if (ReturnCodes.CODE_OK.equals(baseResponseModel.getReturn_code())) {
            callback.onSuccess(baseResponseModel);
        } else {
            callback.onCacheLoaded(baseResponseModel);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
