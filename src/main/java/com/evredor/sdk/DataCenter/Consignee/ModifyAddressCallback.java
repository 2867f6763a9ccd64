/*
 * Listener for the modifyCustomerAddress request sent by modifyAddress. It logs the reply, parses
 * it into a plain MKBaseResponse, and passes it to onSuccess on CODE_OK or to onCacheLoaded on any
 * other return code; transport failures go to onFailure.
 */
package com.evredor.sdk.DataCenter.Consignee;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.JsonParser;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class ModifyAddressCallback implements JsonResultListener{
    final BusinessCallback callback;
    ModifyAddressCallback(BusinessCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("getCustomerAddress response = " + response.toString());

        // Only the base response fields are read, since no address data is taken from the reply.
        MKBaseResponse r = JsonParser.parseModel(response.toString(), MKBaseResponse.class);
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
