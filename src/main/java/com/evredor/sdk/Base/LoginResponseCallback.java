/*
 * Handles the JSON reply of the login request that SdkManager.init sends for a saved session. The
 * reply is parsed into a UserResponse. Only when its return code equals ReturnCodes.CODE_OK are
 * the token and session id stored through MKNetworkWrap; other codes and onFailure do nothing.
 */
package com.evredor.sdk.Base;

import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.User.Model.UserResponse;
import com.evredor.sdk.Network.NetworkClient;

import org.json.JSONObject;

class LoginResponseCallback implements NetworkClient.JsonResultListener {
    final SdkManager owner;

    LoginResponseCallback(SdkManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        UserResponse userResponse = UserResponse.parseModel(response.toString(), UserResponse.class);
        if (ReturnCodes.CODE_OK.equals(userResponse.getReturn_code())) {
            // 保存Token和Session
            MKNetworkWrap.getInstance().saveSession(userResponse.getToken(), userResponse.getSessionId());
        }
    }
    @Override
    public void onFailure() {

    }
}
