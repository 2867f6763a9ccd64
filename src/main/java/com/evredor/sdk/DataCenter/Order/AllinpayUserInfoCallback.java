/*
 * Parses a JSON reply as an AllinpayUserInfoResponse and reports it to the wrapped
 * BusinessCallback, judging success by the user id rather than by a return code; transport
 * failures pass through to onFailure.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.Order.Model.AllinpayUserInfoResponse;
import com.evredor.sdk.Network.NetworkClient;

import org.json.JSONObject;

/**
 * allinpay获取用户信息回调对象
 */
final class AllinpayUserInfoCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    AllinpayUserInfoCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        AllinpayUserInfoResponse allinpayUserInfoResponse = MKBaseResponse.parseModel(jsonObject.toString(), AllinpayUserInfoResponse.class);
        // A null or empty user id, e.g. "", sends the parsed response to onCacheLoaded; any other
        // value, even one made only of spaces, counts as success.
        if (allinpayUserInfoResponse.getUserId() != null && !allinpayUserInfoResponse.getUserId().equals("")) {
            callback.onSuccess(allinpayUserInfoResponse);
        } else {
            callback.onCacheLoaded(allinpayUserInfoResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
