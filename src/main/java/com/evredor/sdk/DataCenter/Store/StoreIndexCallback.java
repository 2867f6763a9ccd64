/*
 * Parses the getStoreIndex reply into a StoreHomeIfoResponse and hands it to the wrapped
 * BusinessCallback, onSuccess when the return code is CODE_OK and onCacheLoaded otherwise. A
 * network failure calls onFailure and then logs an error line.
 */
package com.evredor.sdk.DataCenter.Store;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Store.Model.StoreHomeIfoResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * 获取首页店铺listener：
 * 
 */

final class StoreIndexCallback implements JsonResultListener {

	final BusinessCallback callback;

	StoreIndexCallback(BusinessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// jsonObject must not be null, because this log line dereferences it before parsing.
		Logger.info("jsonObjectgetStoreIndex="+jsonObject.toString());
		StoreHomeIfoResponse response = StoreHomeIfoResponse.parseModel(jsonObject.toString(), StoreHomeIfoResponse.class);

		if (ReturnCodes.CODE_OK.equals(response.getReturn_code()))
			callback.onSuccess(response);
		else
			callback.onCacheLoaded(response);
	}

	@Override
	public void onFailure() {
		callback.onFailure();
		Logger.info("onErrorgetStoreIndex=Error");
	}

}
