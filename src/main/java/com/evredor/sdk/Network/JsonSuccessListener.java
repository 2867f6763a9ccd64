/*
 * Volley listener that passes an already parsed JSONObject response unchanged to the
 * NetworkClient.JsonResultListener; getJson pairs it with JsonErrorListener.
 */
package com.evredor.sdk.Network;

import com.android.volley.Response;

import org.json.JSONObject;

class JsonSuccessListener implements Response.Listener<JSONObject> {
    final NetworkClient owner;
    final NetworkClient.JsonResultListener callback;
    JsonSuccessListener(NetworkClient owner, final NetworkClient.JsonResultListener callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response);
    }
}
