/*
 * Parses the reply into an AllEvaluationResponse. When the return code equals ReturnCodes.CODE_OK,
 * a KeyValue event keyed "refresh_mine_center" is posted on the default EventBus and then
 * onSuccess is called. Other codes reach onCacheLoaded with no event, and request failures reach
 * onFailure.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.events.KeyValue;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.User.MyEvaluation.AllEvaluationResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

final class AddStoreAndProductAppHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    AddStoreAndProductAppHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("responseaddStoreAndProductApp=" + response.toString());
        AllEvaluationResponse allEvaluationResponse = AllEvaluationResponse.parseModel(response.toString(), AllEvaluationResponse.class);
        if (ReturnCodes.CODE_OK.equals(allEvaluationResponse.getReturn_code())) {
            // RefreshMineHandler posts this same string key, so changing it here without changing
            // it there separates the two events.
            EventBus.getDefault().post(new KeyValue("refresh_mine_center"));
            callback.onSuccess(allEvaluationResponse);
        } else {
            callback.onCacheLoaded(allEvaluationResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
