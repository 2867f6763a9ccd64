/*
 * Listener used by updateAddress. A successful reply is only logged and the business callback is
 * not called, while a transport failure is forwarded as onFailure.
 */
package com.evredor.sdk.DataCenter.Consignee;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class ModifyAddressStringCallback implements JsonResultListener{
    final BusinessCallback callback;
    ModifyAddressStringCallback(BusinessCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("getCustomerAddress response = " + response.toString());

    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
