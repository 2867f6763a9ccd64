/*
 * Parses the reply as a base MKBaseResponse. On ReturnCodes.CODE_OK it posts a KeyValue event
 * keyed "refresh_mine_center" on the default EventBus and then calls onSuccess. Other codes go to
 * onCacheLoaded and failed requests go to onFailure, and neither of those posts the event.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.events.KeyValue;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

final class RefreshMineHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    RefreshMineHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("response = " + response.toString());
        MKBaseResponse baseResponseModel = MKBaseResponse.parseModel(response.toString(), MKBaseResponse.class);
        if (ReturnCodes.CODE_OK.equals(baseResponseModel.getReturn_code())) {
            // AddStoreAndProductAppHandler uses the same key, so both success paths raise the same
            // event.
            EventBus.getDefault().post(new KeyValue("refresh_mine_center"));
            callback.onSuccess(baseResponseModel);
        } else {
            callback.onCacheLoaded(baseResponseModel);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
