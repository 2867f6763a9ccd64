/*
 * Volley error listener for NetworkClient.postJson: it logs the HTTP status and error message,
 * then reports failure to the JSON callback.
 */
package com.evredor.sdk.Network;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.evredor.sdk.util.Logger;

class JsonErrorLogListener implements Response.ErrorListener {
    final NetworkClient owner;
    final NetworkClient.JsonResultListener callback;
    JsonErrorLogListener(NetworkClient owner, final NetworkClient.JsonResultListener callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // With no HTTP response, as on a timeout, the status part is empty, giving e.g. "http
        // volley error: ;message".
        Logger.error("http volley error: "
                + (error.networkResponse != null ? error.networkResponse.statusCode : "")
                + ";"+error.getMessage());
        callback.onFailure();
    }
}
