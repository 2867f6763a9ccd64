/*
 * Delivery address of an order as three read-only texts: receiver name, mobile number and the full
 * address in one string.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * Delivery address of an order.
 */
public class OrderMainAddressModel implements Serializable {

	private String name;
	private String mobile;
	private String address;

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getAddress() {
		return address;
	}
}
