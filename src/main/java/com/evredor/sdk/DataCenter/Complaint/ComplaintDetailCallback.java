/*
 * Handles the reply to a complaint-detail request by parsing the JSON into a
 * ComplaintDetailResponse. The OK code goes to onSuccess, any other code goes to onCacheLoaded,
 * and transport failures go to onFailure.
 */
package com.evredor.sdk.DataCenter.Complaint;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Complaint.Model.ComplaintDetailResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class ComplaintDetailCallback implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;
    ComplaintDetailCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObjectgetComplaintsDetail=" + jsonObject.toString());
        // Parsing into the subclass lets the caller read both the detail fields and the return
        // code from one object.
        ComplaintDetailResponse response = MKBaseResponse.parseModel(jsonObject.toString(), ComplaintDetailResponse.class);
        if (ReturnCodes.CODE_OK.equals(response.getReturn_code())) {
            callback.onSuccess(response);
        } else {
            // The full parsed response is passed even on a non-OK code, so the caller can still
            // read its code and fields.
            callback.onCacheLoaded(response);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
