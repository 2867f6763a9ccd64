/*
 * Parses the get-customer-info reply as a UserInfoResponse and routes it to the caller's
 * BusinessCallback: onSuccess for CODE_OK, onCacheLoaded for any other code, and onFailure when
 * the listener fails. Nothing is saved locally, unlike the customer-center handler.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.DataCenter.User.Model.UserInfoResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;

import org.json.JSONObject;

final class CustomerInfoCallback implements JsonResultListener {
    final BusinessCallback callback;

    CustomerInfoCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        UserInfoResponse response = UserInfoResponse.parseModel(jsonObject.toString(), UserInfoResponse.class);
        // The constant-first equals sends a null return code to onCacheLoaded instead of throwing.
        if (ReturnCodes.CODE_OK.equals(response.getReturn_code())) {
            callback.onSuccess(response);
        } else {
            callback.onCacheLoaded(response);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
