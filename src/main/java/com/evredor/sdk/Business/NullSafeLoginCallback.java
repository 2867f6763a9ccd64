/*
 * Wraps the listener for callAppApi. The JSON result is parsed as MKBaseResponse, posted on the
 * default EventBus as a ResponseHolder, then forwarded. On the relogin return_code, the server
 * message is shown as a toast if present. After forwarding, product history is cleared, the user
 * is logged out and the badge count is reset to 0.
 */
package com.evredor.sdk.Business;

import android.text.TextUtils;

import com.evredor.events.ResponseHolder;
import com.evredor.sdk.Base.BaseApplication;
import com.evredor.sdk.Base.SdkManager;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.dataprovider.DataAccessor;
import com.evredor.sdk.util.BadgeUtils;
import com.evredor.sdk.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class NullSafeLoginCallback implements NetworkClient.JsonResultListener {
    final MKNetworkWrap wrap;
    final NetworkClient.JsonResultListener callback;

    NullSafeLoginCallback(MKNetworkWrap wrap, NetworkClient.JsonResultListener callback) {
        this.wrap = wrap;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        MKBaseResponse response = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        // A body that does not parse into MKBaseResponse is reported as onFailure, and no event is
        // posted.
        if (response != null) {
            EventBus.getDefault().post(new ResponseHolder(response));

            // 接口返回状态码错误
            if (ReturnCodes.CODE_RELOGIN_REQUIRED.equals(response.getReturn_code())) {
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.show(SdkManager.context,
                            response.getMessage());
                }

                // The listener sees the response before the logout cleanup below runs.
                callback.onSuccess(jsonObject);

                DataAccessor.clearProductHistory(BaseApplication
                        .getContext());
                UserApi.logout();
                BadgeUtils.setCount(BaseApplication.getContext(), 0);
            } else {
                callback.onSuccess(jsonObject);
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
