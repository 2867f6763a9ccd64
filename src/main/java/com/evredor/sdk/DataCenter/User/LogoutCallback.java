/*
 * Handles the logout reply. It parses the reply as an MKBaseResponse and reports onSuccess for
 * CODE_OK or onCacheLoaded otherwise. It then posts a "logout" KeyValue on the default EventBus
 * after every parsed reply, whatever the code. A listener failure only reaches onFailure and posts
 * no event.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.events.KeyValue;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

final class LogoutCallback implements JsonResultListener {
    final BusinessCallback callback;

    LogoutCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        MKBaseResponse baseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        // The callback runs before the event is posted, so it sees the reply before any EventBus
        // subscriber reacts.
        if (ReturnCodes.CODE_OK.equals(baseResponse.getReturn_code())) {
            callback.onSuccess(baseResponse);
        } else {
            callback.onCacheLoaded(baseResponse);
        }
        // 发送退出登录事件
        EventBus.getDefault().post(new KeyValue("logout"));
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
