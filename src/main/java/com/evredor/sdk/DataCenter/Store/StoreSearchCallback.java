/*
 * Parses the storeSearch reply for the product search into a StoreAllProductsResponse and passes
 * it to the wrapped BusinessCallback. CODE_OK goes to onSuccess, any other return code to
 * onCacheLoaded, and a failed request to onFailure.
 */
package com.evredor.sdk.DataCenter.Store;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Store.Model.StoreAllProductsResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * 搜索商品listener：
 * 
 */

final class StoreSearchCallback implements JsonResultListener {

	final BusinessCallback callback;

	StoreSearchCallback(BusinessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Logger.info("jsonObjectstoreSearch="+jsonObject.toString());
		StoreAllProductsResponse response = StoreAllProductsResponse.parseModel(jsonObject.toString(), StoreAllProductsResponse.class);

		if (ReturnCodes.CODE_OK.equals(response.getReturn_code()))
			callback.onSuccess(response);
		else
			callback.onCacheLoaded(response);
	}

	@Override
	public void onFailure() {
		// Forwarding happens first, so the error line is logged after the caller's onFailure
		// returns.
		callback.onFailure();
		Logger.info("onErrorstoreSearch=Error");
	}

}
