/*
 * Reports the result of claiming a coupon in StoreCouponsFragment. On success it shows a
 * confirmation toast and reloads the coupon list so the claimed state is redrawn. A cached reply
 * shows the reply's message, and a failure shows the HTTP error string.
 */
package com.evredor.jxmall.fragment.store;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class StoreCouponReceiveCallback implements BusinessCallback {
    final StoreCouponsFragment fragment;

    StoreCouponReceiveCallback(StoreCouponsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        ToastUtils.show(fragment.context, "领取成功");
        fragment.loadCoupons();
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        // No reload happens here, so the list keeps its state from before the claim.
        ToastUtils.show(fragment.context, mkBaseObject.getMessage());
    }

    @Override
    public void onFailure() {
        ToastUtils.show(fragment.context, fragment.getResources().getString(R.string.http_error));
    }
}
