/*
 * Volley listener for postJson that logs the raw response text, parses it into a JSONObject and
 * passes it on. Text that is not a JSON object leads to onFailure instead.
 */
package com.evredor.sdk.Network;

import com.android.volley.Response;
import com.evredor.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class StringToJsonListener implements Response.Listener<String> {
    final NetworkClient owner;
    final NetworkClient.JsonResultListener callback;

    StringToJsonListener(NetworkClient owner, final NetworkClient.JsonResultListener callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            Logger.debug("response: "+response);
            // An empty reply also fails here, because an empty string is not a JSON object.
            JSONObject jsonObject = new JSONObject(response);
            callback.onSuccess(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure();
        }
    }
}
