/*
 * Handles the reply to committing a store promotion, parsing it as a CommitOrderModelResponse and
 * sending it to onSuccess for an OK return code or to onCacheLoaded for any other; a failed
 * request is passed to onFailure untouched.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Order.Model.CommitOrderModelResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * ChooseStorePromotionCommit 回调对象
 */
final class ChooseStorePromotionCommitCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    ChooseStorePromotionCommitCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject chooseStorePromotion = " + jsonObject.toString());
        CommitOrderModelResponse commitOrderModelResponse = CommitOrderModelResponse.parseModel(jsonObject.toString(), CommitOrderModelResponse.class);
        // A null return code makes the equals call return false, so such replies are reported
        // through onCacheLoaded.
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
