/*
 * Answers the customer login that JsBridge starts for an empty action. On success it writes the
 * stored session id and token into the activity's model, serializes it and reloads actionUrl with
 * it as the reqParam value. Failure does nothing.
 */
package com.evredor.jxmall.activity.common;

import android.net.Uri;

import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.GsonUtils;
import com.evredor.sdk.util.PreferenceUtil;

import org.json.JSONObject;

class AirLineSessionCallback implements NetworkClient.JsonResultListener {
    final AirLineActivity.JsBridge bridge;

    AirLineSessionCallback(AirLineActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Without a model there is no request data to send, so the current page is left as it is.
        if (bridge.activity.model == null) {
            return;
        }
        // Both values are read from preferences, and each defaults to an empty string when absent.
        bridge.activity.model.setSessionId(PreferenceUtil.getString("sessionId", ""));
        bridge.activity.model.setToken(PreferenceUtil.getString("token", ""));
        String param = GsonUtils.toJson(bridge.activity.model).toString();
        String url = bridge.activity.actionUrl +"?"+"reqParam="+Uri.encode(param);
        bridge.activity.webView.loadUrl(url);
    }

    @Override
    public void onFailure() {

    }
}
