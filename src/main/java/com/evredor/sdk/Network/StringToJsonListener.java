package com.evredor.sdk.Network;

import com.evredor.sdk.Network.volley.m;
import com.evredor.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class StringToJsonListener implements m.b<String> {
    final NetworkClient owner;
    final NetworkClient.JsonResultListener callback;

    StringToJsonListener(NetworkClient owner, final NetworkClient.JsonResultListener callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(String response) {
        try {
            Logger.debug("response: "+response);
            // A body that is not a JSON object throws JSONException, which becomes onFailure, so
            // callers never see a partial result.
            JSONObject jsonObject = new JSONObject(response);
            callback.onSuccess(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure();
        }
    }
}
