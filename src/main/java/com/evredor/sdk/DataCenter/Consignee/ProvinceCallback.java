/*
 * Listener for the getProvince request. A successful reply is written to the log and not passed
 * on, while a transport failure is forwarded to the business callback as onFailure.
 */
package com.evredor.sdk.DataCenter.Consignee;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class ProvinceCallback implements JsonResultListener{
    final BusinessCallback callback;
    ProvinceCallback(BusinessCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("response = " + response.toString());
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
