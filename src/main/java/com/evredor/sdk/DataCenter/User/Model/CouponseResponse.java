package com.evredor.sdk.DataCenter.User.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * One page of the customer's coupons.
 */
public class CouponseResponse extends MKBaseResponse {

	private CouponModel[] coupons;

	public CouponModel[] getCoupons() {
		return coupons;
	}
}
