package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * A discount given on an order or order line.
 */
public class DiscountModel implements Serializable {

	private String description;

	public String getDescription() {
		return description;
	}
}
