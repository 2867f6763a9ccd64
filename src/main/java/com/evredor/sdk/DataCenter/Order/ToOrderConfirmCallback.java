/*
 * Parses the reply to opening order confirmation as a CommitOrderModelResponse and routes it:
 * onFailure when parsing yields null or no return code, onSuccess for an OK code, and
 * onCacheLoaded for any other code.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Order.Model.CommitOrderModelResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * toOrderConfirm回调对象
 */
final class ToOrderConfirmCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    ToOrderConfirmCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject toOrderConfirm = " + jsonObject.toString());
        CommitOrderModelResponse commitOrderModelResponse = CommitOrderModelResponse.parseModel(jsonObject.toString(), CommitOrderModelResponse.class);
        // For example, a reply with no return code never reaches onCacheLoaded here, whereas
        // FastBuyCallback, using the same model, would send it there.
        if (commitOrderModelResponse == null || commitOrderModelResponse.getReturn_code() == null) {
            callback.onFailure();
            return;
        }
        if (commitOrderModelResponse.getReturn_code().equals(ReturnCodes.CODE_OK)) {
            callback.onSuccess(commitOrderModelResponse);
        } else {
            callback.onCacheLoaded(commitOrderModelResponse);
        }
    }

    /**
     * A failed request is forwarded as is.
     */
    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
