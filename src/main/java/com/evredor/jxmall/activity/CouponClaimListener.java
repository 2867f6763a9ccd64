/*
 * Handles a claim tap in the coupon list. It swaps the coupon card for a spinner and asks the
 * server to claim that coupon by its uuid.
 */
package com.evredor.jxmall.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.evredor.jxmall.checkout.adapter.CouponAdapter;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.CouponListModel;
import com.evredor.sdk.DataCenter.User.UserApi;

class CouponClaimListener implements CouponAdapter.OnCouponGetListener {
    final MainActivity mainActivity;

    CouponClaimListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onGetCouponClick(ProgressBar pb, View cardLayout, CouponListModel model) {
        pb.setVisibility(View.VISIBLE);
        cardLayout.setVisibility(View.GONE);
        // The result callback receives both views so it can swap them back when the request ends.
        UserApi.receiveCoupon(model.getUuid(), new CouponClaimResultCallback(this, pb, cardLayout));
    }
}
