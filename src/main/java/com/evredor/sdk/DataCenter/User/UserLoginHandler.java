/*
 * Parses the reply into a UserResponse. On ReturnCodes.CODE_OK it saves the token, the sessionId
 * and the customer UserModel to preferences and then calls onSuccess. Other codes go to
 * onCacheLoaded with nothing saved, and request failures go to onFailure.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Base.SdkManager;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.User.Model.UserModel;
import com.evredor.sdk.DataCenter.User.Model.UserResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.PreferenceUtil;

import org.json.JSONObject;

final class UserLoginHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    UserLoginHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        UserResponse mResponse = UserResponse.parseModel(response.toString(), UserResponse.class);
        if (ReturnCodes.CODE_OK.equals(mResponse.getReturn_code())) {
            // These values are written before onSuccess, so code run from the callback can already
            // read them back from preferences.
            PreferenceUtil.putString("token", mResponse.getToken());
            PreferenceUtil.putString("sessionId", mResponse.getSessionId());
            UserModel user = mResponse.getCustomer();
            // Unlike the putString calls, putObject is given SdkManager.context explicitly.
            PreferenceUtil.putObject(SdkManager.context, "userModel", user);
            callback.onSuccess(mResponse);
        } else {
            callback.onCacheLoaded(mResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
