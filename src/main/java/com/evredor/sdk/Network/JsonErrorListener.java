package com.evredor.sdk.Network;

import com.evredor.sdk.Network.volley.VolleyError;
import com.evredor.sdk.Network.volley.m;

/**
 * Any request error reaches callback as onFailure with no details; the error itself is dropped.
 */
class JsonErrorListener implements m.a {
    final NetworkClient owner;
    final NetworkClient.JsonResultListener callback;
    JsonErrorListener(NetworkClient owner, final NetworkClient.JsonResultListener callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void a(VolleyError error) {
        callback.onFailure();
    }
}
