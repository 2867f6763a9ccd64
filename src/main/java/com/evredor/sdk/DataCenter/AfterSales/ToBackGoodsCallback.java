/*
 * Handles the reply to fetching return-shipping details. The JSON is logged and converted into a
 * DeliverGoodsResponse, so the caller receives that typed object. It goes to onSuccess when the
 * code is CODE_OK and to onCacheLoaded for any other code. Network failures call onFailure.
 */
package com.evredor.sdk.DataCenter.AfterSales;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.AfterSales.Model.DeliverGoodsResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class ToBackGoodsCallback implements NetworkClient.JsonResultListener {

    final BusinessCallback callback;

    ToBackGoodsCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject results) {
        Logger.info("response  toBackGoods=" + results.toString());
        //处理reponse
        DeliverGoodsResponse responseObj = MKBaseResponse.parseModel(results.toString(), DeliverGoodsResponse.class);
        if (ReturnCodes.CODE_OK.equals(responseObj.getReturn_code())) {
            callback.onSuccess(responseObj);
        } else {
            callback.onCacheLoaded(responseObj);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
