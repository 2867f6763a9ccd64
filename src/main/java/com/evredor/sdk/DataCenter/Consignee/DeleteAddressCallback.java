/*
 * Listener for the deleteCustomerAddress request. It parses the reply into a plain MKBaseResponse
 * and sends it to onSuccess when the return code is CODE_OK, otherwise to onCacheLoaded; transport
 * failures go to onFailure.
 */
package com.evredor.sdk.DataCenter.Consignee;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;

import org.json.JSONObject;

final class DeleteAddressCallback implements JsonResultListener {
    final BusinessCallback callback;
    DeleteAddressCallback(BusinessCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Only the base fields are parsed, since the delete reply is judged by its return code
        // alone.
        MKBaseResponse r = MKBaseResponse.parseModel(response.toString(), MKBaseResponse.class);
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
