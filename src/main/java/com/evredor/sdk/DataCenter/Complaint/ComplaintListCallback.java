/*
 * Handles the reply to a complaint-list request by parsing the JSON into a ComplaintListResponse
 * and routing it to the caller's BusinessCallback. It sends OK codes to onSuccess, other codes to
 * onCacheLoaded, and transport errors to onFailure.
 */
package com.evredor.sdk.DataCenter.Complaint;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Complaint.Model.ComplaintListResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class ComplaintListCallback implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;
    ComplaintListCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("responsegetComplaintsList=" + jsonObject.toString());
        // Parsed into the list response type so the caller gets the complaint entries together
        // with the return code.
        ComplaintListResponse response = MKBaseResponse.parseModel(jsonObject.toString(), ComplaintListResponse.class);
        // If callback is null the result is dropped; a reply that cannot be parsed is reported
        // as a failure.
        if (callback != null && response != null) {
            // The code check runs only after the null guard above, so getReturn_code is never
            // called on a null response here.
            if (ReturnCodes.CODE_OK.equals(response.getReturn_code())) {
                callback.onSuccess(response);
            } else {
                callback.onCacheLoaded(response);
            }
        } else if (callback != null) {
            callback.onFailure();
        }
    }


    @Override
    public void onFailure() {
        // Forwards the network layer's failure signal with no response object attached.
        callback.onFailure();
    }
}
