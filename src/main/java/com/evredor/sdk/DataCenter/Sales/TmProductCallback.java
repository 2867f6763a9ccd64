/*
 * Parses a getTMProduct JSON reply, requested by SalesApi.fetchTMProducts, into a
 * SpecialTMProductResponse and forwards it. It calls onSuccess for ReturnCodes.CODE_OK,
 * onCacheLoaded for any other code, and onFailure on network failure.
 */
package com.evredor.sdk.DataCenter.Sales;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Sales.Model.SpecialTMProductResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class TmProductCallback implements JsonResultListener {
    final BusinessCallback callback;

    TmProductCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject getTMProduct = " + jsonObject.toString());
        SpecialTMProductResponse specialTMProductResponse = SpecialTMProductResponse.parseModel(jsonObject.toString(), SpecialTMProductResponse.class);
        // A null callback or null parse result means no call is made; calling equals on CODE_OK
        // rather than on the reply's code sends a null return code down the onCacheLoaded path
        // instead of throwing.
        if (callback != null && specialTMProductResponse != null) {
            if (ReturnCodes.CODE_OK.equals(specialTMProductResponse.getReturn_code()))
                callback.onSuccess(specialTMProductResponse);
            else
                callback.onCacheLoaded(specialTMProductResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
