/*
 * Coupon item listener that the unused-coupon fragment registers on its CouponAdapter, holding a
 * reference back to that fragment.
 */
package com.evredor.jxmall.fragment.coupon;

import android.view.View;

import com.evredor.jxmall.coupon.CouponAdapter;

class UnUsedCouponClickListener implements CouponAdapter.CouponClickListener {
	final UnUsedCouponFragment fragment;

	UnUsedCouponClickListener(UnUsedCouponFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCouponAction(View view, int i, int j) {
	}
}
