package com.evredor.jxmall.fragment.coupon;

import android.view.View;

import com.evredor.jxmall.adapter.coupon.CouponAdapter;

/**
 * Keeps the owning fragment so the adapter's item clicks can reach it.
 */
class ExpireCouponClickListener implements CouponAdapter.OnItemClickListener {
	final ExpireCouponFragment fragment;

	ExpireCouponClickListener(ExpireCouponFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View view, int i, int j) {
	}
}
