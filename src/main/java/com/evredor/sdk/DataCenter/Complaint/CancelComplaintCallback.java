/*
 * Handles the reply to a cancel-complaint request. It parses the JSON into an MKBaseResponse and
 * calls onSuccess on the OK code, or passes the response to onCacheLoaded for any other code.
 */
package com.evredor.sdk.DataCenter.Complaint;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class CancelComplaintCallback implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;
    CancelComplaintCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObjectcancelComplaint=" + jsonObject.toString());
        MKBaseResponse baseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        if (ReturnCodes.CODE_OK.equals(baseResponse.getReturn_code())) {
            callback.onSuccess(baseResponse);
        } else {
            // A server-side refusal still produces a parsed response, so it takes this path rather
            // than onFailure.
            callback.onCacheLoaded(baseResponse);
        }
    }

    @Override
    public void onFailure() {
        // Reached only when the network layer reports a failure, and it forwards that with no
        // response object.
        callback.onFailure();
    }
}
