/*
 * Handles the reply to an order deletion. It is parsed as an MKBaseResponse, and when the return
 * code is OK a refresh_mine_center event is posted before onSuccess; other codes go to
 * onCacheLoaded and transport failures to onFailure.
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
 * deleteOrder回调对象
 */
final class DeleteOrderCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    DeleteOrderCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject deleteOrder = " + jsonObject.toString());
        MKBaseResponse mkBaseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        if (ReturnCodes.CODE_OK.equals(mkBaseResponse.getReturn_code())) {
            // The event is posted only on the OK path, so a rejected deletion leaves subscribers
            // untouched.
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
