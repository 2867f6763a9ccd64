package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * A coupon that can be used on a store's part of an order.
 */
public class CouponDetailsModel implements Serializable {

	private String uuid;
	private String couponTypeName;

	public String getUuid() {
		return uuid;
	}

	public String getCouponTypeName() {
		return couponTypeName;
	}
}
