/*
 * Handles the storeSearch reply for the filter search by parsing the JSON into a
 * StoreAllProductsResponse. The result goes to the BusinessCallback's onSuccess on CODE_OK and to
 * onCacheLoaded on any other return code, and a network failure goes to onFailure.
 */
package com.evredor.sdk.DataCenter.Store;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Store.Model.StoreAllProductsResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * 获取首页筛选的listener：
 * 
 */

final class StoreFilterSearchCallback implements JsonResultListener {

	final BusinessCallback callback;

	StoreFilterSearchCallback(BusinessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The log tag is shared with the other two storeSearch listeners, so log lines don't show
		// which one ran.
		Logger.info("jsonObjectstoreSearch="+jsonObject.toString());
		StoreAllProductsResponse response = StoreAllProductsResponse.parseModel(jsonObject.toString(), StoreAllProductsResponse.class);

		if (ReturnCodes.CODE_OK.equals(response.getReturn_code()))
			callback.onSuccess(response);
		else
			callback.onCacheLoaded(response);
	}

	@Override
	public void onFailure() {
		callback.onFailure();
		Logger.info("onErrorstoreSearch=Error");
	}

}
