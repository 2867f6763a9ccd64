/*
 * Parses the coupon list reply into a CouponseResponse and passes it to the caller's
 * BusinessCallback. It uses onSuccess for ReturnCodes.CODE_OK and onCacheLoaded for any other
 * return code, and a failed request goes to onFailure with no payload.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.User.Model.CouponseResponse;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class CouponListHandler implements NetworkClient.JsonResultListener {
    final BusinessCallback callback;

    CouponListHandler(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The raw reply is logged before parsing, so it reaches the log even if parsing throws.
        Logger.info("response GET_COUPON_LIST = " + response.toString());
        CouponseResponse couponseModel = CouponseResponse.parseModel(response.toString(), CouponseResponse.class);
        if (ReturnCodes.CODE_OK.equals(couponseModel.getReturn_code())) {
            callback.onSuccess(couponseModel);
        } else {
            callback.onCacheLoaded(couponseModel);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

}
