/*
 * Parses the reply to getOpenWeixinSignOrderInfo as an OrderSuccessWechatResponse, a model
 * distinct from the one the Alipay callback uses, and forwards it to the wrapped BusinessCallback:
 * onSuccess on an OK return code, onCacheLoaded otherwise, and onFailure on transport failure.
 */
package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.Order.Model.OrderSuccessWechatResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * getOpenWeixinSignOrderInfo回调对象
 */
final class GetOpenWeixinSignOrderInfoCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    GetOpenWeixinSignOrderInfoCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject getOpenWeixinSignOrderInfo = " + jsonObject.toString());
        OrderSuccessWechatResponse orderSuccessWechatResponse = OrderSuccessWechatResponse.parseModel(jsonObject.toString(), OrderSuccessWechatResponse.class);
        // A missing return code does not throw here, because equals is called on the constant;
        // such a reply is treated as non-OK.
        if (ReturnCodes.CODE_OK.equals(orderSuccessWechatResponse.getReturn_code())) {
            callback.onSuccess(orderSuccessWechatResponse);
        } else {
            callback.onCacheLoaded(orderSuccessWechatResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
