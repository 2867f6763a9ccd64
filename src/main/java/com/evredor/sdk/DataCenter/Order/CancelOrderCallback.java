/*
 * Handles the reply to an order cancel request. The body is parsed as an MKBaseResponse; an OK
 * return code posts a refresh event and calls onSuccess, any other code goes to onCacheLoaded, and
 * transport failures reach onFailure.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.events.KeyValue;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * CancelOrder回调对象
 */
final class CancelOrderCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    CancelOrderCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject cancelOrder = " + jsonObject.toString());
        MKBaseResponse mkBaseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        if (ReturnCodes.CODE_OK.equals(mkBaseResponse.getReturn_code())) {
            // The refresh_mine_center event is posted on the default EventBus before onSuccess, so
            // subscribers are already notified even if the caller's callback throws.
            EventBus.getDefault().post(new KeyValue("refresh_mine_center"));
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
