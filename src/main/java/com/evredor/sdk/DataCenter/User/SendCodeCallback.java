/*
 * Handles the SMS-code reply. It parses the reply as an MKBaseResponse and stores its session id
 * under the "sessionId" preference. It then reports onSuccess for CODE_OK or onCacheLoaded for any
 * other code. A listener failure goes straight to onFailure without touching preferences.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;
import com.evredor.sdk.util.PreferenceUtil;

import org.json.JSONObject;

final class SendCodeCallback implements JsonResultListener {
    final BusinessCallback callback;

    SendCodeCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // the response carries the session id, so its body is not logged
        Logger.info("sendMsg received");

        MKBaseResponse baseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        if (jsonObject != null) {
            // The session id is stored before the return code is checked, so a non-OK reply also
            // overwrites the stored "sessionId" with whatever it carries.
            PreferenceUtil.putString("sessionId", baseResponse.getSessionId());
        }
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
