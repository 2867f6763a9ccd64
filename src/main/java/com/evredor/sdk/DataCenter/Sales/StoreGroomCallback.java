/*
 * Parses a getStoreGroom JSON reply into a RecommendStoreGroomResponse and forwards it: onSuccess
 * for ReturnCodes.CODE_OK, onCacheLoaded for any other return code, and onFailure when the network
 * layer fails.
 */
package com.evredor.sdk.DataCenter.Sales;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Sales.Model.RecommendStoreGroomResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class StoreGroomCallback implements JsonResultListener {
    final BusinessCallback callback;

    StoreGroomCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject getStoreGroom = " + jsonObject.toString());
        RecommendStoreGroomResponse recommendStoreGroomResponse = RecommendStoreGroomResponse.parseModel(jsonObject.toString(), RecommendStoreGroomResponse.class);
        // Both the callback and the parse result are checked, so a null callback or a reply that
        // parses to null is dropped without any call.
        if (callback != null && recommendStoreGroomResponse != null) {
            if (ReturnCodes.CODE_OK.equals(recommendStoreGroomResponse.getReturn_code()))
                callback.onSuccess(recommendStoreGroomResponse);
            else
                callback.onCacheLoaded(recommendStoreGroomResponse);
        }
    }

    @Override
    public void onFailure() {
        // onFailure applies the same null guard on the callback.
        if (callback != null) {
            callback.onFailure();
        }
    }
}
