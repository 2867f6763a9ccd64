/*
 * Listener for the getComments request. The reply is parsed into a CommentResponse and routed by
 * return code. Unlike the cart and search listeners, it first checks the parsed result for null
 * and reports that case through onFailure, just like a transport failure.
 */
package com.evredor.sdk.DataCenter.Item;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Item.CommentModel.CommentResponse;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class CommentsCallback implements JsonResultListener {
    final BusinessCallback callback;
    CommentsCallback(BusinessCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("jsonObject getComments = " + response.toString());

        CommentResponse commentResponse = CommentResponse.parseModel(response.toString(), CommentResponse.class);
        // If parsing yields null, onFailure runs.
        if(commentResponse != null) {
            // A non-OK code still delivers the parsed response, through onCacheLoaded.
            if(ReturnCodes.CODE_OK.equals(commentResponse.getReturn_code())) {
                callback.onSuccess(commentResponse);
            } else {
                callback.onCacheLoaded(commentResponse);
            }
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
