/*
 * Forwards customerLogin's result unchanged after a log line. Unlike the login callbacks, it does
 * not parse the response, post an event or react to the relogin code.
 */
package com.evredor.sdk.Business;

import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

class SessionRefreshCallback implements NetworkClient.JsonResultListener {
    final MKNetworkWrap wrap;
    final NetworkClient.JsonResultListener callback;

    SessionRefreshCallback(MKNetworkWrap wrap, NetworkClient.JsonResultListener callback) {
        this.wrap = wrap;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("response = refreshSessionToken");

        callback.onSuccess(jsonObject);
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
