/*
 * Parses the getStoreCategory reply into a StoreCategroyResponse and passes it to the wrapped
 * BusinessCallback. ReturnCodes.CODE_OK goes to onSuccess and any other return code to
 * onCacheLoaded, while a network failure is forwarded to onFailure.
 */
package com.evredor.sdk.DataCenter.Store;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Store.Model.StoreCategroyResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * 获取商铺分类筛选的listener：
 * 
 */

final class StoreCategoryCallback implements JsonResultListener {

	final BusinessCallback callback;

	StoreCategoryCallback(BusinessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Logger.info("jsonObjectgetStoreCategory="+jsonObject.toString());
		StoreCategroyResponse response = StoreCategroyResponse.parseModel(jsonObject.toString(), StoreCategroyResponse.class);

		if (ReturnCodes.CODE_OK.equals(response.getReturn_code()))
			callback.onSuccess(response);
		else
			callback.onCacheLoaded(response);
	}

	@Override
	public void onFailure() {
		// The caller's onFailure runs before the error line is logged.
		callback.onFailure();
		Logger.info("onErrorgetStoreCategory=Error");
	}

}
