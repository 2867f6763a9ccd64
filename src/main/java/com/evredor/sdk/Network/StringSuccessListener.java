package com.evredor.sdk.Network;

import com.evredor.sdk.Network.volley.m;

/**
 * Forwards the response String unchanged to callback.onSuccess; owner is stored but not read.
 */
class StringSuccessListener implements m.b<String> {
    final NetworkClient owner;
    final NetworkClient.StringResultCallback callback;
    StringSuccessListener(NetworkClient owner, final NetworkClient.StringResultCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void a(String response) {
        callback.onSuccess(response);
    }
}
