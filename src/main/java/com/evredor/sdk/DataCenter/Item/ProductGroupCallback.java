/*
 * Listener for the getProductGroup request. The reply is logged, parsed into a
 * ProductGroupResponse and sent to onSuccess on CODE_OK or to onCacheLoaded for any other return
 * code; transport failures go to onFailure.
 */
package com.evredor.sdk.DataCenter.Item;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Item.Model.ProductGroupResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class ProductGroupCallback implements JsonResultListener {
    final BusinessCallback callback;
    ProductGroupCallback(BusinessCallback _callback) {
        callback = _callback;
    }
    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("jsonObjectgetProductGroup = " + response.toString());

        ProductGroupResponse pr = ProductGroupResponse.parseModel(response.toString(), ProductGroupResponse.class);
        // Constant-first equals lets a missing return code fall to onCacheLoaded instead of
        // throwing.
        if(ReturnCodes.CODE_OK.equals(pr.getReturn_code())) {
            callback.onSuccess(pr);
        } else {
            callback.onCacheLoaded(pr);
        }
    }

    @Override
    public void onFailure() {

        callback.onFailure();
    }
}
