/*
 * Listener for the search request built by searchProducts. The reply is logged, parsed into a
 * ProductsResponse and routed to onSuccess on CODE_OK or to onCacheLoaded otherwise, with
 * transport failures passed to onFailure.
 */
package com.evredor.sdk.DataCenter.Item;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Item.Model.ProductsResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class SearchCallback implements JsonResultListener{
    final BusinessCallback callback;
    SearchCallback(BusinessCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("jsonObject search = " + response.toString());


        ProductsResponse pr = ProductsResponse.parseModel(response.toString(), ProductsResponse.class);

        // Pages with a non-OK code still reach the caller, through onCacheLoaded with the parsed
        // response.
        if(ReturnCodes.CODE_OK.equals(pr.getReturn_code())){
            callback.onSuccess(pr);
        }else {
            callback.onCacheLoaded(pr);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
