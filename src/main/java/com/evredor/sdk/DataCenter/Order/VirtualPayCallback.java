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
 * VirtualPay回调对象
 */
final class VirtualPayCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    VirtualPayCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    /**
     * A non-OK code goes to onCacheLoaded with the parsed body. onFailure is reached from the
     * listener's own onFailure, or when the reply cannot be parsed or has no return code.
     */
    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject virtualPay = " + jsonObject.toString());
        MKBaseResponse mkBaseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        if (mkBaseResponse == null || mkBaseResponse.getReturn_code() == null) {
            callback.onFailure();
            return;
        }
        if (mkBaseResponse.getReturn_code().equals(ReturnCodes.CODE_OK)) {
            // The refresh is posted only on CODE_OK and before onSuccess, so subscribers see it
            // even if the caller's handler throws.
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
