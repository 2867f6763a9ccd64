/*
 * Handles the token reply. On CODE_OK, the token and session id from the MKBaseResponse are
 * written to preferences before onSuccess fires; UserApi.getToken reads the token from there.
 * Other codes go to onCacheLoaded and leave the stored values as they were.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.PreferenceUtil;

import org.json.JSONObject;

final class TokenCallback implements JsonResultListener {
    final BusinessCallback callback;

    TokenCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        MKBaseResponse baseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        // The explicit null check sends a reply without a return code to onCacheLoaded.
        if (baseResponse.getReturn_code() != null && baseResponse.getReturn_code().equals(ReturnCodes.CODE_OK)) {
            // This is written before onSuccess, so the caller's callback already gets the new
            // token from UserApi.getToken.
            PreferenceUtil.putString("token", baseResponse.getToken());
            PreferenceUtil.putString("sessionId", baseResponse.getSessionId());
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
