/*
 * Wraps one MKBaseResponse in a mutable holder, so the response can be passed around and swapped
 * through the getter and setter.
 */
package com.evredor.events;

import com.evredor.sdk.Business.MKBaseResponse;

public class ResponseHolder {

    private MKBaseResponse response;

    public ResponseHolder(MKBaseResponse response) {
        this.response = response;
    }

    public MKBaseResponse getResponse() {
        return response;
    }

    public void setResponse(MKBaseResponse response) {
        this.response = response;
    }
}
