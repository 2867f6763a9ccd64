/*
 * Read-only holder for the return address: the receiver's name, phone, area and street address,
 * each a String that stays null when not supplied.
 */
package com.evredor.sdk.DataCenter.AfterSales.Model;

/**
 * Store address that returned goods are sent to.
 */
public class StoreAddressModel {

	private String consignee;
	private String mobile;
	private String area;
	private String address;

	public String getConsignee() {
		return consignee;
	}

	public String getMobile() {
		return mobile;
	}

	public String getArea() {
		return area;
	}

	public String getAddress() {
		return address;
	}
}
