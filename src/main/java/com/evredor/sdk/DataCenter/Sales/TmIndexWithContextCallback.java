/*
 * Used by SalesApi.fetchTMIndexWithContext, it parses a getTMIndex JSON reply into a
 * SpecialResponse and hands it to onSuccess, forwarding network failure to onFailure.
 */
package com.evredor.sdk.DataCenter.Sales;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.DataCenter.Sales.Model.SpecialResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class TmIndexWithContextCallback implements JsonResultListener {
    final BusinessCallback callback;

    TmIndexWithContextCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject getTMIndex = " + jsonObject.toString());
        SpecialResponse specialResponse = SpecialResponse.parseModel(jsonObject.toString(), SpecialResponse.class);
        // onSuccess is called whatever the return code is; a null callback or a reply that parses
        // to null ends the call silently.
        if (callback != null && specialResponse != null) {
            callback.onSuccess(specialResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
