/*
 * Volley StringRequest that sends a given parameter map as its form body; NetworkClient.postJson
 * uses it with POST.
 */
package com.evredor.sdk.Network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * getParams() returns params as given; unlike HeaderRequest, it overrides no header method.
 */
class PostRequest extends StringRequest {
    final NetworkClient owner;
    final Map params;
    PostRequest(NetworkClient owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, final Map params)
    {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.params = params;
    }
    @Override
    protected Map<String, String> getParams() throws AuthFailureError{
        // Volley form-encodes this map into the body for POST; a null or empty map yields no body.
        return params;
    }

}
