/*
 * Parses the reply to a store promotion choice as an MKBaseResponse and forwards it to the wrapped
 * BusinessCallback: onSuccess when the return code equals ReturnCodes.CODE_OK, onCacheLoaded
 * otherwise, and onFailure when the request fails.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * ChooseStorePromotion回调对象
 */
final class ChooseStorePromotionCallback implements NetworkClient.JsonResultListener{
    /**
     * The caller's callback, fixed at construction and shared by every outcome of this listener.
     */
    final BusinessCallback callback;

    ChooseStorePromotionCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject chooseStorePromotion = " + jsonObject.toString());
        MKBaseResponse mkBaseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        if (ReturnCodes.CODE_OK.equals(mkBaseResponse.getReturn_code())) {
            callback.onSuccess(mkBaseResponse);
        } else {
            callback.onCacheLoaded(mkBaseResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
