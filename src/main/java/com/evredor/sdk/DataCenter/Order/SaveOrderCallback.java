/*
 * Handles the reply to saving an order. The body is parsed as an OrderSuccessResponse; a null
 * result goes to onFailure, an OK return code posts two refresh events and calls onSuccess, and
 * any other code goes to onCacheLoaded with the parsed response.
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
 * SaveOrder回调对象
 */
final class SaveOrderCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    SaveOrderCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject saveOrder = " + jsonObject.toString());
        OrderSuccessResponse orderSuccessResponse = OrderSuccessResponse.parseModel(jsonObject.toString(), OrderSuccessResponse.class);
        if (orderSuccessResponse == null) {
            callback.onFailure();
        } else {
            if (ReturnCodes.CODE_OK.equals(orderSuccessResponse.getReturn_code())) {
                // refresh_shopcart is posted first and refresh_mine_center second, both on the
                // default EventBus and both before onSuccess; this is the only callback in this
                // package that posts refresh_shopcart.
                EventBus.getDefault().post(new KeyValue("refresh_shopcart"));
                EventBus.getDefault().post(new KeyValue("refresh_mine_center"));
                callback.onSuccess(orderSuccessResponse);
            } else {
                callback.onCacheLoaded(orderSuccessResponse);
            }
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
