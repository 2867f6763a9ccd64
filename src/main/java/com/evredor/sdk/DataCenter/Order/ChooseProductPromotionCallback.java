/*
 * Routes the reply to a product promotion choice to the wrapped BusinessCallback after parsing it
 * as a plain MKBaseResponse; no promotion data is read here, and only the return code decides
 * between onSuccess and onCacheLoaded.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * ChooseProductPromotionCallback回调对象
 */
final class ChooseProductPromotionCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    ChooseProductPromotionCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject chooseProductPromotion = " + jsonObject.toString());
        MKBaseResponse mkBaseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        if (ReturnCodes.CODE_OK.equals(mkBaseResponse.getReturn_code())) {
            callback.onSuccess(mkBaseResponse);
        } else {
            callback.onCacheLoaded(mkBaseResponse);
        }
    }

    /**
     * Transport failures carry no body, so nothing is parsed and the caller gets onFailure without
     * a response.
     */
    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
