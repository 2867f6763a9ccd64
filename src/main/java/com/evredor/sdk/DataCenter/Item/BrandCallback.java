/*
 * Listener for the getPNames brand request. It logs the reply, parses it into a BrandResponse and
 * hands it to onSuccess on CODE_OK or to onCacheLoaded otherwise.
 */
package com.evredor.sdk.DataCenter.Item;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Item.Model.BrandResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class BrandCallback implements JsonResultListener{
    final BusinessCallback callback;
    BrandCallback(BusinessCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("jsonObject getPNames = " + response.toString());

        BrandResponse brandResponse = BrandResponse.parseModel(response.toString(), BrandResponse.class);
        if(ReturnCodes.CODE_OK.equals(brandResponse.getReturn_code())) {
            callback.onSuccess(brandResponse);
        } else {
            callback.onCacheLoaded(brandResponse);
        }
    }

    @Override
    public void onFailure() {

        // The failure is forwarded first and a fixed failure message is logged afterwards, so the
        // log line is written only once the caller's onFailure has returned.
        callback.onFailure();
        Logger.info("jsonObject getPNames = 获取品牌失败");
    }
}
