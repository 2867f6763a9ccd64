/*
 * Response with no payload: getData returns null unless a subclass such as MKSessionResponse
 * overrides it.
 */
package com.evredor.sdk.Business;

public class MKBaseResponse extends MKBaseObject {
    @Override
    public Object getData() {
        return null;
    }
}
