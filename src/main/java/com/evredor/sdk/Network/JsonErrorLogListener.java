package com.evredor.sdk.Network;

import com.evredor.sdk.Network.volley.VolleyError;
import com.evredor.sdk.Network.volley.m;
import com.evredor.sdk.util.Logger;

/**
 * Logs status and message before onFailure; postJson uses it for errors. networkResponse is null
 * when no response arrived.
 */
class JsonErrorLogListener implements m.a {
    final NetworkClient owner;
    final NetworkClient.JsonResultListener callback;
    JsonErrorLogListener(NetworkClient owner, final NetworkClient.JsonResultListener callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void a(VolleyError error) {
        Logger.error("http volley error: "
                + (error.networkResponse != null ? error.networkResponse.a : "")
                + ";"+error.getMessage());
        callback.onFailure();
    }
}
