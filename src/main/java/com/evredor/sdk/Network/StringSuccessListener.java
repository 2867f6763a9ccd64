/*
 * Volley listener that passes the raw response text unchanged to a
 * NetworkClient.StringResultCallback; it is paired with StringErrorListener for string GET
 * requests.
 */
package com.evredor.sdk.Network;

import com.android.volley.Response;

class StringSuccessListener implements Response.Listener<String> {
    final NetworkClient owner;
    final NetworkClient.StringResultCallback callback;
    StringSuccessListener(NetworkClient owner, final NetworkClient.StringResultCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onResponse(String response) {
        callback.onSuccess(response);
    }
}
