/*
 * Handles the reply to an add-complaint request and forwards the parsed MKBaseResponse to the
 * caller's BusinessCallback. On a success code it also posts an "after_sales_success" KeyValue on
 * the default EventBus so other subscribers can react.
 */
package com.evredor.sdk.DataCenter.Complaint;

import com.evredor.events.KeyValue;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

final class AddComplaintCallback implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;
    AddComplaintCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObjectaddOrderComplaint=" + jsonObject.toString());
        // The whole JSON object is turned back into a string and parsed into the base response
        // type, since this call needs only the return code and message fields.
        MKBaseResponse baseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        if (ReturnCodes.CODE_OK.equals(baseResponse.getReturn_code())) {
            callback.onSuccess(baseResponse);
            // Posted only after callback.onSuccess returns, so the direct caller sees the result
            // before any EventBus subscriber does.
            EventBus.getDefault().post(new KeyValue("after_sales_success"));
        } else {
            // Any non-OK code goes to onCacheLoaded instead of onFailure, so the caller must read
            // the return code there.
            callback.onCacheLoaded(baseResponse);
        }
    }


    @Override
    public void onFailure() {
        callback.onFailure();
    }


}
