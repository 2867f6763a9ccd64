/*
 * Parses the reply as a base MKBaseResponse without logging it and forwards it. It calls onSuccess
 * for ReturnCodes.CODE_OK, onCacheLoaded for any other code, and onFailure when the request fails.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;

import org.json.JSONObject;

/**
 * Holds only the callback, so an instance keeps no result between calls.
 */
final class UnloggedResponseHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    UnloggedResponseHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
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
