/*
 * Listener for the getFrontCategorys request made through requestWithCache. The reply is logged,
 * parsed into a CateResponse and routed to onSuccess on CODE_OK or to onCacheLoaded for any other
 * return code; a failed request goes to onFailure.
 */
package com.evredor.sdk.DataCenter.Item;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Item.Model.CateResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class CategoryCallback implements JsonResultListener{
    final BusinessCallback callback;
    CategoryCallback(BusinessCallback _callback) {
        callback = _callback;
    }
    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("jsonObject getFrontCategorys = " + response.toString());

        CateResponse cateResponse = CateResponse.parseModel(response.toString(), CateResponse.class);

        // A null return code is treated like any non-OK code.
        if(ReturnCodes.CODE_OK.equals(cateResponse.getReturn_code())) {
            callback.onSuccess(cateResponse);
        } else {
            callback.onCacheLoaded(cateResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
