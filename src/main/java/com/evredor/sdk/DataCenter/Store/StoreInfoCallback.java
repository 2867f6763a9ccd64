/*
 * Converts the getStroeInfo reply into a GetStroeInfoResponse for the wrapped BusinessCallback.
 * CODE_OK replies go to onSuccess, other return codes to onCacheLoaded, and network failures to
 * onFailure.
 */
package com.evredor.sdk.DataCenter.Store;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Store.Model.GetStroeInfoResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * 获取店铺信息：
 * 
 */

final class StoreInfoCallback implements JsonResultListener {

	/**
	 * The caller's callback is fixed at construction, and every outcome of the request is reported
	 * through it.
	 */
	final BusinessCallback callback;

	StoreInfoCallback(BusinessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Logger.info("jsonObjectgetStroeInfo = " + jsonObject.toString());
		GetStroeInfoResponse response = GetStroeInfoResponse.parseModel(jsonObject.toString(), GetStroeInfoResponse.class);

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
