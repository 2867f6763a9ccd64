/*
 * Coupon item listener that the used-coupon fragment registers on its CouponAdapter, holding a
 * reference back to that fragment.
 */
package com.evredor.jxmall.fragment.coupon;

import android.view.View;

import com.evredor.jxmall.coupon.CouponAdapter;

class UsedCouponClickListener implements CouponAdapter.CouponClickListener {
	final UsedCouponFragment fragment;

	UsedCouponClickListener(UsedCouponFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCouponAction(View view, int i, int j) {
	}
}
