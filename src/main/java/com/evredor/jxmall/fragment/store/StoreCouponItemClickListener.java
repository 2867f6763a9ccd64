/*
 * Handles a tap on a store coupon. A logged-in user claims the tapped coupon and the coupon list
 * is reloaded. A user who is not logged in is sent to the login screen.
 */
package com.evredor.jxmall.fragment.store;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.a.adapters.CouponAdapter;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.sdk.DataCenter.Store.Model.StoreCouponModel;
import com.evredor.sdk.DataCenter.User.UserApi;

class StoreCouponItemClickListener implements CouponAdapter.CouponListener {
    final StoreCouponsFragment fragment;

    StoreCouponItemClickListener(StoreCouponsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (UserApi.isLoggedIn()) {
            // The position indexes the array the adapter holds now, so it matches the row that was
            // drawn.
            StoreCouponModel item = fragment.couponAdapter.getCoupons()[position];
            fragment.receiveCoupon(item.getUuid());
            fragment.loadCoupons();
        } else {
            // No claim is made before login, so after logging in the user has to tap the coupon
            // again.
            Intent intent = new Intent(fragment.context, LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
