/*
 * Logs the raw reply, parses it as an MKBaseResponse and forwards it: onSuccess when the return
 * code equals ReturnCodes.CODE_OK, onCacheLoaded otherwise, and onFailure when the request itself
 * fails.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class SimpleResponseHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    SimpleResponseHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Logging comes before parsing, so the raw text is recorded even if parseModel throws.
        Logger.info("response = " + response.toString());
        MKBaseResponse baseResponseModel = MKBaseResponse.parseModel(response.toString(), MKBaseResponse.class);
        if (ReturnCodes.CODE_OK.equals(baseResponseModel.getReturn_code())) {
            callback.onSuccess(baseResponseModel);
        } else {
            callback.onCacheLoaded(baseResponseModel);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
