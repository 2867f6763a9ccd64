/*
 * One order line, read-only: ids, product name and picture, the spec text, prices, count, paid
 * money and state as text, plus one DiscountModel. DetailList extends this class, so any change
 * here also reaches order list lines.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * One product line of an order.
 */
public class OrderDetailModel implements Serializable {

	private String uuid;
	private String productUuid;
	private String productName;
	private String productMainImageUrl;
	private String specValue;
	/**
	 * Base price, market price, buy count and paid money are separate texts; nothing here derives
	 * one from another.
	 */
	private String basePrice;
	private String marketPrice;
	private String buyNum;
	private String payMoney;
	private String state;
	private DiscountModel discountModel;

	public String getUuid() {
		return uuid;
	}

	public String getProductUuid() {
		return productUuid;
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

	public String getPayMoney() {
		return payMoney;
	}

	public String getState() {
		return state;
	}

	public DiscountModel getDiscountModel() {
		return discountModel;
	}
}
