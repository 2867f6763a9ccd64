/*
 * Read-only coupon: type name, amount and validity window, all strings, so money and times must be
 * parsed before any comparison.
 */
package com.evredor.sdk.DataCenter.User.Model;

/**
 * A coupon of the customer.
 */
public class CouponModel {

	private String couponTypeName;
	private String money;
	private String beginTime;
	private String endTime;

	public String getCouponTypeName() {
		return couponTypeName;
	}

	public String getMoney() {
		return money;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getEndTime() {
		return endTime;
	}
}
