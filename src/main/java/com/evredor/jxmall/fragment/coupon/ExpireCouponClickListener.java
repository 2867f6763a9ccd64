/*
 * Coupon item listener that the expired-coupon fragment registers on its CouponAdapter, holding a
 * reference back to that fragment.
 */
package com.evredor.jxmall.fragment.coupon;

import android.view.View;

import com.evredor.jxmall.coupon.CouponAdapter;

class ExpireCouponClickListener implements CouponAdapter.CouponClickListener {
	final ExpireCouponFragment fragment;

	ExpireCouponClickListener(ExpireCouponFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCouponAction(View view, int i, int j) {
	}
}
