/*
 * Parses a getProductDetailPage JSON reply into an ItemDetailResponse and reports it through the
 * BusinessCallback. It calls onSuccess for ReturnCodes.CODE_OK and onCacheLoaded for any other
 * return code. It calls onFailure when parsing yields null or the network layer fails.
 */
package com.evredor.sdk.DataCenter.Sales;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Item.Model.ItemDetailResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class ProductDetailCallback implements JsonResultListener {
    final BusinessCallback callback;

    ProductDetailCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject getProductDetailPage = " + jsonObject.toString());
        ItemDetailResponse idr = ItemDetailResponse.parseModel(jsonObject.toString(), ItemDetailResponse.class);
        // Unlike the home index callbacks, a null parse result still produces a callback, so the
        // caller hears back on this path too.
        if (idr == null) {
            callback.onFailure();
        } else {
            if (ReturnCodes.CODE_OK.equals(idr.getReturn_code())) {
                callback.onSuccess(idr);
            } else {
                callback.onCacheLoaded(idr);
            }
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
