/*
 * Logs the store favourites reply, parses it into a CollectStoreResponse and routes it: onSuccess
 * when the return code equals ReturnCodes.CODE_OK, onCacheLoaded for other codes, and onFailure on
 * request failure. No EventBus event is posted.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.User.Collect.CollectStoreResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class StoreFavoriteHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    StoreFavoriteHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("responseStore GET_STORE_FAVORITE = " + response.toString());
        CollectStoreResponse collectStoreResponse = CollectStoreResponse.parseModel(response.toString(), CollectStoreResponse.class);
        // A null return code fails this equals check and goes to onCacheLoaded.
        if (ReturnCodes.CODE_OK.equals(collectStoreResponse.getReturn_code())) {
            callback.onSuccess(collectStoreResponse);
        } else {
            callback.onCacheLoaded(collectStoreResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
