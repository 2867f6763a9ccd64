/*
 * Converts the getStoreCoupons JSON reply into a StoreCouponResponse for the wrapped
 * BusinessCallback. CODE_OK goes to onSuccess, any other return code to onCacheLoaded, and a
 * network failure to onFailure with no logging.
 */
package com.evredor.sdk.DataCenter.Store;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Store.Model.StoreCouponResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * 获取店铺优惠券listener：
 * 
 */

final class StoreCouponsCallback implements JsonResultListener {

	final BusinessCallback callback;

	StoreCouponsCallback(BusinessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Logger.info("jsonObjectgetStoreCoupons = " + jsonObject.toString());
		// The JSONObject is serialized back to a string because parseModel takes text plus the
		// target class.
		StoreCouponResponse response = StoreCouponResponse.parseModel(jsonObject.toString(),StoreCouponResponse.class);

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
