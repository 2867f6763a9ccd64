/*
 * Receives the JSON reply for the order detail request and parses it into an OrderDetailResponse.
 * It then routes the result to the caller's BusinessCallback in one of three ways. onSuccess is
 * used when the return code equals ReturnCodes.CODE_OK; onCacheLoaded is used for any other parsed
 * reply; onFailure is used when parsing gives null or the network call fails.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * 订单详情
 */
final class OrderDetailCallback implements NetworkClient.JsonResultListener {
	final BusinessCallback callback;

	OrderDetailCallback(BusinessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject result) {
		Logger.info("jsonObject getOrderDetail = " + result.toString());
		// The reply is turned back into text and parsed through the OrderDetailResponse parseModel
		// method.
		OrderDetailResponse response = OrderDetailResponse.parseModel(result.toString(), OrderDetailResponse.class);
		if (response == null) {
			callback.onFailure();
		} else {
			// A null return code also falls through to onCacheLoaded, because only a non-null code
			// equal to CODE_OK reaches onSuccess.
			if (response.getReturn_code() != null && response.getReturn_code().equals(ReturnCodes.CODE_OK)) {
				callback.onSuccess(response);
			} else {
				callback.onCacheLoaded(response);
			}
		}
	}

	@Override
	public void onFailure() {
		callback.onFailure();
	}
}
