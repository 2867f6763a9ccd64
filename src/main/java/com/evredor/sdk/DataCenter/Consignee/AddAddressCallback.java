/*
 * Network listener for the addCustomerAddress request. It logs the raw reply, parses it into a
 * NewConsigneeResponse and routes it to the business callback by return code: CODE_OK goes to
 * onSuccess and any other code goes to onCacheLoaded.
 */
package com.evredor.sdk.DataCenter.Consignee;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.DataCenter.Consignee.Model.NewConsigneeResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.JsonParser;
import com.evredor.sdk.util.Logger;
import com.evredor.sdk.Business.ReturnCodes;

import org.json.JSONObject;

final class AddAddressCallback implements JsonResultListener{
    final BusinessCallback callback;
    AddAddressCallback(BusinessCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("getCustomerAddress response = " + response.toString());


        NewConsigneeResponse r = JsonParser.parseModel(response.toString(), NewConsigneeResponse.class);
        // Calling equals on the constant means a missing return code takes the else branch rather
        // than throwing.
        if(ReturnCodes.CODE_OK.equals(r.getReturn_code())) {
            callback.onSuccess(r);
        } else {
            callback.onCacheLoaded(r);
        }
    }

    @Override
    public void onFailure() {

        callback.onFailure();
    }
}
