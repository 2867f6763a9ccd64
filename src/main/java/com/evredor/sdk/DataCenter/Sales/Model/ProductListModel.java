/*
 * Holds a product's id, picture address and price, all as strings and exposed only through
 * getters, so callers parse the price themselves.
 */
package com.evredor.sdk.DataCenter.Sales.Model;

import java.io.Serializable;

/**
 * A product shown under a recommended store.
 */
public class ProductListModel implements Serializable {

	private String uuid;
	private String imageUrl;
	private String price;

	public String getUuid() {
		return uuid;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPrice() {
		return price;
	}
}
