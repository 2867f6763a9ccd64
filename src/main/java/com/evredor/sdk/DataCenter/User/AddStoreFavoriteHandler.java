/*
 * Handles the reply to adding a store favourite by parsing it into a DetailCollectResponse. On
 * ReturnCodes.CODE_OK, a KeyValue event with UserApi.STORE_ADD_ACTION and the reply's uuid is
 * posted on the default EventBus, and then onSuccess runs. Other codes go to onCacheLoaded, and
 * failed requests go to onFailure.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.events.KeyValue;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Item.Model.DetailCollectResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

final class AddStoreFavoriteHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    AddStoreFavoriteHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("response ADD_STORE_FAVORITE = " + response.toString());
        DetailCollectResponse detailCollectResponse = DetailCollectResponse.parseModel(response.toString(), DetailCollectResponse.class);
        if (ReturnCodes.CODE_OK.equals(detailCollectResponse.getReturn_code())) {
            // Unlike the product add handler, this event carries only the uuid and has no
            // first-favourite flag.
            EventBus.getDefault().post(new KeyValue(UserApi.STORE_ADD_ACTION, detailCollectResponse.getUuid()));
            callback.onSuccess(detailCollectResponse);
        } else {
            callback.onCacheLoaded(detailCollectResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
