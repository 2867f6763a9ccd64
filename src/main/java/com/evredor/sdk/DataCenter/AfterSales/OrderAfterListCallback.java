/*
 * Delivers the reply to the after-sales list request. It logs the JSON tagged with the requested
 * applyType and converts it to an OrderAfterListResponse. The response goes to onSuccess on
 * CODE_OK and to onCacheLoaded for any other code.
 */
package com.evredor.sdk.DataCenter.AfterSales;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterListResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class OrderAfterListCallback implements NetworkClient.JsonResultListener {

    final BusinessCallback callback;
	/**
	 * Kept only to prefix the log line; for example, applyType 1 is logged as
	 * "1responsegetOrderAfterList=" followed by the JSON.
	 */
	final int applyType;

    OrderAfterListCallback(int applyType, BusinessCallback callback) {
		this.applyType = applyType;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject results) {
		Logger.info(applyType + "responsegetOrderAfterList=" + results.toString());
		OrderAfterListResponse responseObj = MKBaseResponse.parseModel(results.toString(), OrderAfterListResponse.class);

        // Nothing is delivered when the callback or the parsed response is null, a check the
        // sibling callbacks do not make.
        if (callback != null && responseObj != null) {
            if (ReturnCodes.CODE_OK.equals(responseObj.getReturn_code())) {
                callback.onSuccess(responseObj);
            } else {
                callback.onCacheLoaded(responseObj);
            }
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
