/*
 * Volley error listener that drops the error details and reports failure to a
 * NetworkClient.JsonResultListener; NetworkClient.getJson uses it.
 */
package com.evredor.sdk.Network;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class JsonErrorListener implements Response.ErrorListener {
    final NetworkClient owner;
    final NetworkClient.JsonResultListener callback;
    JsonErrorListener(NetworkClient owner, final NetworkClient.JsonResultListener callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFailure();
    }
}
