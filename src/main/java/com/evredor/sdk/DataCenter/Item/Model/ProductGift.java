package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * A product given away by a promotion.
 */
public class ProductGift implements Serializable {

	private String productName;
	private String smallImageUrl;

	public String getProductName() {
		return productName;
	}

	public String getSmallImageUrl() {
		return smallImageUrl;
	}
}
