/*
 * Stores the reply's wapSiteUrl in preferences under "wap_url", then parses the reply as an
 * MKBaseResponse and routes it. It calls onSuccess for ReturnCodes.CODE_OK, onCacheLoaded
 * otherwise, and onFailure when the request fails.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class WapUrlHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    WapUrlHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The URL is saved whatever the return code is. If the key is missing, getString throws
        // JSONException, which is printed and skipped so the callback still runs.
        try {
            PreferenceUtil.putString("wap_url", response.getString("wapSiteUrl"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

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
