package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * A coupon given away with a product.
 */
public class CouponTypeModel implements Serializable {

	private String name;

	public String getName() {
		return name;
	}
}
