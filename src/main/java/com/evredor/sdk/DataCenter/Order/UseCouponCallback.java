package com.evredor.sdk.DataCenter.Order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * useCoupon回调对象
 */
final class UseCouponCallback implements NetworkClient.JsonResultListener{
    final BusinessCallback callback;

    UseCouponCallback(BusinessCallback callback) {
        this.callback = callback;
    }


    /**
     * A rejected coupon arrives through onCacheLoaded with the parsed body rather than through
     * onFailure. onFailure comes only from the listener's own onFailure or from a reply that cannot be parsed.
     */
    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject useCoupon = " + jsonObject.toString());
        MKBaseResponse mkBaseResponse = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        if (mkBaseResponse == null) {
            callback.onFailure();
            return;
        }
        // Only CODE_OK is treated as success.
        if (ReturnCodes.CODE_OK.equals(mkBaseResponse.getReturn_code())) {
            callback.onSuccess(mkBaseResponse);
        } else {
            callback.onCacheLoaded(mkBaseResponse);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
