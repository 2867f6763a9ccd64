/*
 * Turns the JSON reply of the searchStore operation into a SearchStoreModelResponse and forwards
 * it to the caller's BusinessCallback. A return code equal to ReturnCodes.CODE_OK goes to
 * onSuccess, any other code goes to onCacheLoaded, and a network failure goes to onFailure.
 */
package com.evredor.sdk.DataCenter.Store;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Store.Model.SearchStoreModelResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * 搜索店铺listener：
 * 
 */

final class SearchStoreCallback implements JsonResultListener {

	final BusinessCallback callback;

	SearchStoreCallback(BusinessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Logger.info("jsonObjectsearchStore="+jsonObject.toString());
		SearchStoreModelResponse response = SearchStoreModelResponse.parseModel(jsonObject.toString(), SearchStoreModelResponse.class);

		// A null return code also falls to onCacheLoaded, since equals(null) is false.
		if (ReturnCodes.CODE_OK.equals(response.getReturn_code()))
			callback.onSuccess(response);
		else
			callback.onCacheLoaded(response);
	}

	@Override
	public void onFailure() {
		callback.onFailure();
	}

}
