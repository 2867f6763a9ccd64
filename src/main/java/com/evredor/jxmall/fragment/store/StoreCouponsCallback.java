/*
 * Fills the coupon adapter of StoreCouponsFragment from a coupon reply. The empty image is shown
 * when the reply holds no coupons, is a cached reply, or fails.
 */
package com.evredor.jxmall.fragment.store;

import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Store.Model.StoreCouponResponse;
import com.evredor.sdk.util.ToastUtils;

class StoreCouponsCallback implements BusinessCallback {
    final StoreCouponsFragment fragment;

    StoreCouponsCallback(StoreCouponsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        StoreCouponResponse response = (StoreCouponResponse) mkBaseObject;
        fragment.couponAdapter.setCoupons(response.getCoupons());
        fragment.couponAdapter.notifyDataSetChanged();

        // A null coupon array does not show the empty image. Only a non-null array of length zero
        // does.
        if (response.getCoupons() != null && response.getCoupons().length == 0) {
            fragment.emptyImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        // A cached reply does not touch the adapter. Its previous coupons stay while the empty
        // image is shown.
        ToastUtils.show(fragment.getActivity(), mkBaseObject.getMessage());
        fragment.emptyImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        ToastUtils.show(fragment.context, fragment.getResources().getString(R.string.http_error));
        fragment.emptyImage.setVisibility(View.VISIBLE);
    }
}
