/*
 * Handles the reply to submitting an after-sales application. It logs the JSON, converts it to an
 * MKBaseResponse, and sends it to onSuccess on CODE_OK or to onCacheLoaded otherwise. Only on
 * success does it also post an event so that other parts of the app can react.
 */
package com.evredor.sdk.DataCenter.AfterSales;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;
import com.evredor.events.KeyValue;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

final class SaveOrderAfterCallback implements NetworkClient.JsonResultListener {

    final BusinessCallback callback;

    SaveOrderAfterCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject results) {
        Logger.info("jsonObjectsaveOrderAfter=" + results.toString());
        //处理reponse
        MKBaseResponse responseObj = MKBaseResponse.parseModel(results.toString(), MKBaseResponse.class);
        if (ReturnCodes.CODE_OK.equals(responseObj.getReturn_code())) {
            callback.onSuccess(responseObj);
            // The event is posted after the caller's onSuccess has returned, and never for a
            // non-OK code or a failure. Subscribers to KeyValue on the default EventBus receive
            // the key "after_sales_success".
            KeyValue eventBusKeyValue = new KeyValue("after_sales_success");
            EventBus.getDefault().post(eventBusKeyValue);
        } else {
            callback.onCacheLoaded(responseObj);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
