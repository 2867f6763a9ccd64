package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * One product line of an order in the order list.
 */
public class DetailList implements Serializable {

	private String uuid;
	private String productName;
	private String productMainImageUrl;
	private String specValue;
	private String basePrice;
	private String marketPrice;
	private String buyNum;

	public String getUuid() {
		return uuid;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductMainImageUrl() {
		return productMainImageUrl;
	}

	public String getSpecValue() {
		return specValue;
	}

	public String getBasePrice() {
		return basePrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getBuyNum() {
		return buyNum;
	}
}
