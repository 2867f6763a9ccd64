/*
 * Handles the reply to adding a product favourite by parsing the JSON into a
 * DetailCollectResponse. On ReturnCodes.CODE_OK, a KeyValue event with the product add action, the
 * uuid and the first-favourite flag is posted on the default EventBus, and then the callback's
 * onSuccess runs. Other codes go to onCacheLoaded, and request failures go to onFailure.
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

final class AddProductFavoriteHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    AddProductFavoriteHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("response ADD_PRODUCT_FAVORITE = " + response.toString());
        DetailCollectResponse detailCollectResponse = DetailCollectResponse.parseModel(response.toString(), DetailCollectResponse.class);
        if (ReturnCodes.CODE_OK.equals(detailCollectResponse.getReturn_code())) {
            // Only the success branch posts this event, so listeners never get one for a reply
            // whose code was not OK.
            EventBus.getDefault().post(new KeyValue(UserApi.PRODUCT_ADD_ACTION, detailCollectResponse.getUuid(), detailCollectResponse.getIsFirstFavorite()));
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
