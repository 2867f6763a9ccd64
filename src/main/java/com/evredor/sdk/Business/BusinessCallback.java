/*
 * Listener for parsed MKBaseObject results, with a separate hook for cached data.
 */
package com.evredor.sdk.Business;

public interface BusinessCallback {
    void onSuccess(MKBaseObject object);

    void onFailure();

    void onCacheLoaded(MKBaseObject object);
}
