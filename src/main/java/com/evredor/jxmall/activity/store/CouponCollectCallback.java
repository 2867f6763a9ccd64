/*
 * Handles the reply to claiming a coupon on the store coupon screen. Each outcome first hides the
 * loading indicator and then shows a toast.
 */
package com.evredor.jxmall.activity.store;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

/**
 * 类描述：领取优惠券回调
 */
class CouponCollectCallback implements BusinessCallback {

    final StoreCouponActivity activity;

    CouponCollectCallback(StoreCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        activity.hideLoading();
        ToastUtils.show(activity, "领取成功");
        // Only a successful claim reloads the coupon list, so the claimed coupon's new state
        // appears.
        activity.loadCoupons();
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        // A cached reply shows its server message and does not refresh the list.
        activity.hideLoading();
        ToastUtils.show(activity, object.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity,activity.getResources().getString(R.string.http_error));
    }

}
