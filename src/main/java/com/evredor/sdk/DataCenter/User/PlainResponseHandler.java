/*
 * Reads the reply only as a base MKBaseResponse and forwards that object: onSuccess when the
 * return code equals ReturnCodes.CODE_OK, onCacheLoaded otherwise, and onFailure when the request
 * fails. Nothing is logged and no event is posted.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;

import org.json.JSONObject;

final class PlainResponseHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    PlainResponseHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        MKBaseResponse baseResponseModel = MKBaseResponse.parseModel(response.toString(), MKBaseResponse.class);
        // A null return code counts as not OK.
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
