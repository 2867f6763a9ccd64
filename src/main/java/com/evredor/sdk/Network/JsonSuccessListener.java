package com.evredor.sdk.Network;

import com.evredor.sdk.Network.volley.m;

import org.json.JSONObject;

/**
 * Passes the JSON straight to callback.onSuccess; owner is stored but not read here.
 */
class JsonSuccessListener implements m.b<JSONObject> {
    final NetworkClient owner;
    final NetworkClient.JsonResultListener callback;
    JsonSuccessListener(NetworkClient owner, final NetworkClient.JsonResultListener callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void a(JSONObject response) {
        callback.onSuccess(response);
    }
}
