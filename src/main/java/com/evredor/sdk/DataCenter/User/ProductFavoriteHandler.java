/*
 * Logs the product favourites reply, parses it into a CollectProductResponse and hands it to the
 * BusinessCallback. It calls onSuccess for ReturnCodes.CODE_OK, onCacheLoaded for any other code,
 * and onFailure on request failure.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.User.Collect.CollectProductResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class ProductFavoriteHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    ProductFavoriteHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("response GET_PRODUCT_FAVORITE = " + response.toString());
        CollectProductResponse collectProductModel = CollectProductResponse.parseModel(response.toString(), CollectProductResponse.class);
        // Unlike the add and delete favourite handlers, a successful fetch posts no EventBus
        // event, so only the callback hears about it.
        if (ReturnCodes.CODE_OK.equals(collectProductModel.getReturn_code())) {
            callback.onSuccess(collectProductModel);
        } else {
            callback.onCacheLoaded(collectProductModel);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
