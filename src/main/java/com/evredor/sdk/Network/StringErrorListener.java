/*
 * Volley error listener for NetworkClient's string GETs: it prints the stack trace, logs the
 * status code and message, then reports failure to the StringResultCallback.
 */
package com.evredor.sdk.Network;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.evredor.sdk.util.Logger;

class StringErrorListener implements Response.ErrorListener {
    final NetworkClient owner;
    final NetworkClient.StringResultCallback callback;
    StringErrorListener(NetworkClient owner, final NetworkClient.StringResultCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // The status is blank when no HTTP response arrived, as with a timeout or a connection
        // error.
        Logger.error("http volley error: "
                + (error.networkResponse != null ? error.networkResponse.statusCode : "")
                + ";"+error.getMessage());
        callback.onFailure();
    }
}
