/*
 * Listener for the getCustomerAddress request. The reply is parsed into a ConsigneeResponse, whose
 * address array reaches the caller through onSuccess on CODE_OK and through onCacheLoaded for any
 * other return code; transport failures go to onFailure.
 */
package com.evredor.sdk.DataCenter.Consignee;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Consignee.Model.ConsigneeResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;

import org.json.JSONObject;

final class GetAddressCallback implements JsonResultListener{
    final BusinessCallback callback;
    GetAddressCallback(BusinessCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        ConsigneeResponse r = ConsigneeResponse.parseModel(response.toString(), ConsigneeResponse.class);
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
