package com.evredor.sdk.Network;

import com.evredor.sdk.Network.volley.AuthFailureError;
import com.evredor.sdk.Network.volley.m;
import com.evredor.sdk.Network.volley.toolbox.ad;

import java.util.HashMap;
import java.util.Map;

class HeaderRequest extends ad {
    final NetworkClient owner;
    final Map params;
    final Map headers;
    HeaderRequest(NetworkClient owner, int method, String url, m.b listener, m.a errorListener, final Map params, final Map headers)
    {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.params = params;
        this.headers = headers;
    }
    @Override
    protected Map<String, String> a() throws AuthFailureError{
        // params are returned as given, so a null map stays null.
        return params;
    }

    @Override
    public Map<String, String> b() throws AuthFailureError {
        // Returns an empty map rather than null when no headers were given, so the caller always
        // gets a map.
        if(headers==null){
            return new HashMap<String, String>();
        }
        return headers;
    }
}
