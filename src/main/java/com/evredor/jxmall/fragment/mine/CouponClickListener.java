/*
 * Opens the coupon manager when tapped, but only after MineFragment's login check passes.
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.mine.CouponManagerActivity;

class CouponClickListener implements View.OnClickListener {
    final MineFragment fragment;

    CouponClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {
        // If no user is logged in, checkLogin has already started the login screen and no coupon
        // screen opens.
        if (fragment.checkLogin()) {
            Intent intent = new Intent(fragment.getActivity(), CouponManagerActivity.class);
            fragment.startActivity(intent);
        }
    }
}
