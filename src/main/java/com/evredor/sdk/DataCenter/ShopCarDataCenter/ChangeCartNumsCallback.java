/*
 * Passes the reply to changeCartNums on to a BusinessCallback with the same steps as
 * CartQueryCallback, so any change to ShopCarRequests.buildCartList changes both results. A reply
 * with code "0" becomes a full ShopCarResponse. Any other code becomes a message-only object, and
 * a network failure is forwarded unchanged.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarResponse;
import com.evredor.sdk.Network.NetworkClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

	/**
	 * The reply carries the whole cart, so it is rebuilt exactly as for getCart. Only "0" is
	 * success, and JSON errors are logged and reported as a failure.
	 */
	final class ChangeCartNumsCallback implements NetworkClient.JsonResultListener{
		final BusinessCallback listener;
		ChangeCartNumsCallback(BusinessCallback businessCallback) {
			listener=businessCallback;
		}

		@Override
		public void onSuccess(JSONObject jsonObject) {
			ShopCarResponse response = new ShopCarResponse();
			// Item window infos from the reply are set on response here as a side effect, before
			// return_code is read.
			ArrayList<Object> dataList = ShopCarRequests.buildCartList(response , jsonObject);
			try {
				// getString throws when return_code is absent, which sends the call to onFailure
				// rather than to either branch.
				if (jsonObject.getString("return_code").equals("0")) {
					response.setShopCarDatas(dataList);
					listener.onSuccess(response);
				}else {
					// The error object has no payload, so the caller reads the server message from
					// it in onCacheLoaded.
					MKBaseObject returnObject = new MKBaseObject() {
						@Override
						public Object getData() {
							return null;
						}
					};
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
