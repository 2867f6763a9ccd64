package com.evredor.sdk.Network;

import com.evredor.sdk.Network.volley.VolleyError;
import com.evredor.sdk.Network.volley.m;
import com.evredor.sdk.util.Logger;

class StringErrorListener implements m.a {
    final NetworkClient owner;
    final NetworkClient.StringResultCallback callback;
    StringErrorListener(NetworkClient owner, final NetworkClient.StringResultCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void a(VolleyError error) {
        error.printStackTrace();
        // networkResponse is null when no response arrived, so that part of the log is left empty;
        // callback.onFailure still runs after logging.
        Logger.error("http volley error: "
                + (error.networkResponse != null ? error.networkResponse.a : "")
                + ";"+error.getMessage());
        callback.onFailure();
    }
}
