/*
 * Handles the storeSearch reply for the option-box search by parsing it into a
 * StoreAllProductsResponse. The result goes to onSuccess on CODE_OK and to onCacheLoaded on any
 * other return code, and a failed request goes to onFailure.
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

final class StoreOptionSearchCallback implements JsonResultListener {

	final BusinessCallback callback;

	StoreOptionSearchCallback(BusinessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Logger.info("jsonObjectstoreSearch="+jsonObject.toString());
		StoreAllProductsResponse response = StoreAllProductsResponse.parseModel(jsonObject.toString(), StoreAllProductsResponse.class);

		// Only an exact CODE_OK match counts as success, but every other parsed reply still
		// reaches the caller through onCacheLoaded.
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
