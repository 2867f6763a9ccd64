/*
 * Turns the getCart reply into a ShopCarResponse for a BusinessCallback. The cart is built first
 * with ShopCarRequests.buildCartList, and then return_code decides the route. Code "0" delivers
 * the response through onSuccess, and any other code delivers only the server message through
 * onCacheLoaded. A missing field or a network failure ends in onFailure.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarResponse;
import com.evredor.sdk.Network.NetworkClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class CartQueryCallback implements NetworkClient.JsonResultListener{
	final BusinessCallback listener;
	CartQueryCallback(BusinessCallback businessCallback) {
		listener=businessCallback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		ShopCarResponse response = new ShopCarResponse();
		ArrayList<Object> dataList = ShopCarRequests.buildCartList(response , jsonObject);
		// buildCartList has already run before this check, so the cart is parsed even when the
		// server reports an error, and that result is dropped in the else branch.
		try {
			if (jsonObject.getString("return_code").equals("0")) {
				response.setShopCarDatas(dataList);
				listener.onSuccess(response);
			}else {
				// Non-zero codes carry no data, so getData returns null and only the message
				// reaches the caller, with onCacheLoaded serving as the error path.
				MKBaseObject returnObject = new MKBaseObject() {
					@Override
					public Object getData() {
						return null;
					}
				};
				// A reply without "message" throws here and lands in onFailure instead.
				returnObject.setMessage(jsonObject.getString("message"));
				listener.onCacheLoaded(returnObject);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listener.onFailure();
		}
	}

	@Override
	public void onFailure() {
		listener.onFailure();
	}
}
