/*
 * Handles the reply to saving a fast-buy order, parsed as an OrderSuccessResponse. A null result
 * or one without a return code goes to onFailure; an OK code posts refresh_mine_center and calls
 * onSuccess, and any other code goes to onCacheLoaded.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.events.KeyValue;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Order.Model.OrderSuccessResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * SaveOrderForFastBuy回调对象
 */
final class SaveOrderForFastBuyCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    SaveOrderForFastBuyCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject saveOrderForFastBuy = " + jsonObject.toString());
        OrderSuccessResponse orderSuccessResponse = OrderSuccessResponse.parseModel(jsonObject.toString(), OrderSuccessResponse.class);
        // Unlike SaveOrderCallback, a missing return code is treated as a failure, which also
        // keeps the plain equals call below from running on a null receiver; no refresh_shopcart
        // event is posted.
        if (orderSuccessResponse == null || orderSuccessResponse.getReturn_code() == null) {
            callback.onFailure();
            return;
        }
        if (orderSuccessResponse.getReturn_code().equals(ReturnCodes.CODE_OK)) {
            EventBus.getDefault().post(new KeyValue("refresh_mine_center"));
            callback.onSuccess(orderSuccessResponse);
        } else {
            callback.onCacheLoaded(orderSuccessResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
