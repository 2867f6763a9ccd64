/*
 * Handles the reply to removing a store favourite and reads only the base MKBaseResponse fields.
 * On ReturnCodes.CODE_OK it posts a KeyValue event with UserApi.STORE_DELETE_ACTION on the default
 * EventBus and then calls onSuccess. Other codes go to onCacheLoaded, and failed requests go to
 * onFailure.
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

final class DeleteStoreFavoriteHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    DeleteStoreFavoriteHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("response DELETE_STORE_FAVORITE = " + response.toString());
        MKBaseResponse mkBaseResponse = MKBaseResponse.parseModel(response.toString(), MKBaseResponse.class);
        if (ReturnCodes.CODE_OK.equals(mkBaseResponse.getReturn_code())) {
            // The event carries no identifier, while the store add handler sends the reply's uuid.
            EventBus.getDefault().post(new KeyValue(UserApi.STORE_DELETE_ACTION));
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
