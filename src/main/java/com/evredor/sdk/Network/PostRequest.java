package com.evredor.sdk.Network;

import com.evredor.sdk.Network.volley.AuthFailureError;
import com.evredor.sdk.Network.volley.m;
import com.evredor.sdk.Network.volley.toolbox.ad;

import java.util.Map;

/**
 * a() returns params as given; unlike HeaderRequest, it overrides no header method.
 */
class PostRequest extends ad {
    final NetworkClient owner;
    final Map params;
    PostRequest(NetworkClient owner, int method, String url, m.b listener, m.a errorListener, final Map params)
    {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.params = params;
    }
    @Override
    protected Map<String, String> a() throws AuthFailureError{
        return params;
    }

}
