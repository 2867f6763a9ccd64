/*
 * Relays the change-login-password reply to the caller's BusinessCallback. The JSON is parsed as
 * an MKBaseResponse: CODE_OK goes to onSuccess, other or missing codes go to onCacheLoaded, and a
 * listener failure goes to onFailure. No stored token or user model is touched.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;

import org.json.JSONObject;

final class UpdatePasswordCallback implements JsonResultListener {
    final BusinessCallback callback;

    UpdatePasswordCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        MKBaseResponse baseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        if (ReturnCodes.CODE_OK.equals(baseResponse.getReturn_code())) {
            callback.onSuccess(baseResponse);
        } else {
            callback.onCacheLoaded(baseResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
