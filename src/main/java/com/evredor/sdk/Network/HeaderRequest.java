/*
 * Volley StringRequest that takes its form parameters and headers from maps passed in at
 * construction; NetworkClient uses it for its string GET requests.
 */
package com.evredor.sdk.Network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class HeaderRequest extends StringRequest {
    final NetworkClient owner;
    final Map params;
    final Map headers;
    HeaderRequest(NetworkClient owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, final Map params, final Map headers)
    {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.params = params;
        this.headers = headers;
    }
    @Override
    protected Map<String, String> getParams() throws AuthFailureError{
        // Volley reads this map only to build a body; it is returned as given, and a null map
        // means no body parameters.
        return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null headers map becomes a new empty map, so Volley always receives a map here.
        if(headers==null){
            return new HashMap<String, String>();
        }
        return headers;
    }
}
