/*
 * Parses the fast-buy reply as a CommitOrderModelResponse and routes it to the wrapped
 * BusinessCallback by return code, posting no event on success; network failures go to onFailure.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Order.Model.CommitOrderModelResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * fastbuy回调对象
 */
final class FastBuyCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    FastBuyCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject fastbuy = " + jsonObject.toString());
        CommitOrderModelResponse commitOrderModelResponse = CommitOrderModelResponse.parseModel(jsonObject.toString(), CommitOrderModelResponse.class);
        // Only an exact match with ReturnCodes.CODE_OK counts as success; every other code, or
        // none, sends the model to onCacheLoaded.
        if (ReturnCodes.CODE_OK.equals(commitOrderModelResponse.getReturn_code())) {
            callback.onSuccess(commitOrderModelResponse);
        } else {
            callback.onCacheLoaded(commitOrderModelResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
