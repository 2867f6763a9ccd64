/*
 * Turns the raw JSON of a getIndex reply into a HomeDataResponse and hands it to a
 * BusinessCallback: onSuccess when the return code equals ReturnCodes.CODE_OK, onCacheLoaded for
 * any other code, and onFailure when the network layer reports failure.
 */
package com.evredor.sdk.DataCenter.Sales;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Sales.Model.HomeDataResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

class HomeIndexCallback implements JsonResultListener {
    final SalesApi api;
    final BusinessCallback callback;

    HomeIndexCallback(SalesApi api, BusinessCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject getIndex = " + jsonObject.toString());
        HomeDataResponse r = HomeDataResponse.parseModel(jsonObject.toString(),
                HomeDataResponse.class);
        // When parseModel yields null, none of the three callback methods is called, so the caller
        // gets no answer for that reply.
        if (r != null) {
            if (r != null && ReturnCodes.CODE_OK.equals(r.getReturn_code())) {
                callback.onSuccess(r);
            } else {
                callback.onCacheLoaded(r);
            }
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
