/*
 * Handles the customer-center reply. The JSON is parsed into a UserCenterResponse, and its
 * customer index info is stored as the cached user info. The caller's BusinessCallback then gets
 * onSuccess for CODE_OK, onCacheLoaded for any other return code, or onFailure when parsing yields
 * null or the request fails.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.DataCenter.User.Model.UserCenterResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class CustomerCenterCallback implements JsonResultListener {
    final BusinessCallback callback;

    CustomerCenterCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject = "+jsonObject);
        UserCenterResponse response = UserCenterResponse.parseModel(jsonObject.toString(), UserCenterResponse.class);
        if(response!=null) {
            // This is written before the return code is checked, so a non-OK reply still
            // overwrites the stored userInfoModel.
            UserApi.saveUserInfo(response.getCustomerIndexInfo());

            if (ReturnCodes.CODE_OK.equals(response.getReturn_code())) {
                callback.onSuccess(response);
            } else {
                callback.onCacheLoaded(response);
            }
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
