/*
 * Parses an order list reply into an OrderResponse and routes it by return code to onSuccess or
 * onCacheLoaded, or to onFailure if the request fails.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Order.Model.OrderResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class OrderListHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    /**
     * Used only to label the log line, so replies for different states can be told apart in the
     * log; it does not affect parsing or routing.
     */
    final int state;

    OrderListHandler(int state, BusinessCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("response GET_ORDER_LIST state " + String.valueOf(state) + "  =  " + response.toString());
        OrderResponse orderModel = OrderResponse.parseModel(response.toString(), OrderResponse.class);
        if (ReturnCodes.CODE_OK.equals(orderModel.getReturn_code())) {
            callback.onSuccess(orderModel);
        } else {
            callback.onCacheLoaded(orderModel);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
