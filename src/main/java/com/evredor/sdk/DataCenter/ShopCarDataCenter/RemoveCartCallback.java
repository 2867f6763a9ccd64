/*
 * Handles the removeCart reply by logging it and parsing it into a plain MKBaseResponse. That same
 * object goes to the callback through onSuccess when the return code equals ReturnCodes.CODE_OK,
 * and through onCacheLoaded otherwise. A network failure goes straight to onFailure.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.JsonParser;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

	final class RemoveCartCallback implements NetworkClient.JsonResultListener{
		final BusinessCallback listener;
		RemoveCartCallback(BusinessCallback businessCallback) {
			listener=businessCallback;
		}
		@Override
		public void onSuccess(JSONObject jsonObject) {
			// The whole reply is written to the log on every successful call.
			Logger.info("jsonObject DELETE_SHOPPING_CAR_PRODUCT = " + jsonObject.toString());
			MKBaseResponse response = JsonParser.parseModel(jsonObject.toString(), MKBaseResponse.class);
			// No cart is rebuilt here: unlike getCart and changeCartNums, the caller receives only
			// the base response fields and no cart contents.
			if (ReturnCodes.CODE_OK.equals(response.getReturn_code())) {
				listener.onSuccess(response);
			}else {
				listener.onCacheLoaded(response);
			}
		}
		
		@Override
		public void onFailure() {
			listener.onFailure();
		}
	}
