/*
 * Listener for the addGroupProductTocart request. The reply is logged and parsed into an
 * MKBaseResponse. On CODE_OK, a refresh_shopcart KeyValue event goes to the default EventBus
 * before the caller's onSuccess; other codes go to onCacheLoaded and transport failures go to
 * onFailure.
 */
package com.evredor.sdk.DataCenter.Item;

import com.evredor.events.KeyValue;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

final class AddGroupCartCallback implements JsonResultListener{
    final BusinessCallback callback;
    AddGroupCartCallback(BusinessCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info("jsonObject addGroupProductTocart = " + response.toString());

        MKBaseResponse r = MKBaseResponse.parseModel(response.toString(), MKBaseResponse.class);
        if(ReturnCodes.CODE_OK.equals(r.getReturn_code())) {
            // The event is posted only on CODE_OK, so subscribers reload the cart only after a
            // group add the server accepted.
            EventBus.getDefault().post(new KeyValue("refresh_shopcart"));
            callback.onSuccess(r);
        } else {
            callback.onCacheLoaded(r);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
