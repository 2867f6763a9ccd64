/*
 * Listener for the selectSpec request. The reply is logged and parsed into a SpceResponse. A null
 * parse result is reported through this class's own onFailure; otherwise the response goes to
 * onSuccess on CODE_OK or to onCacheLoaded.
 */
package com.evredor.sdk.DataCenter.Item;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Item.SKUModel.SpceResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class SpecCallback implements JsonResultListener {
    final BusinessCallback callback;
    SpecCallback(BusinessCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("jsonObject selectSpec = " + response.toString());

        SpceResponse spceResponse = SpceResponse.parseModel(response.toString(), SpceResponse.class);

        if(spceResponse==null){
            // Calling the local onFailure keeps one path to callback.onFailure for both parse and
            // transport failures.
            onFailure();
        }else if(ReturnCodes.CODE_OK.equals(spceResponse.getReturn_code())) {
            callback.onSuccess(spceResponse);
        } else {
            callback.onCacheLoaded(spceResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
