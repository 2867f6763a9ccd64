/*
 * Read-only card data: price and saleCount are text, and privilegeTypes holds any number of tags,
 * or is null when never filled.
 */
package com.evredor.sdk.DataCenter.Store.Model;

/**
 * A product shown on a store's home page.
 */
public class StoreProductModel {

	private String uuid;
	private String name;
	private String imageUrl;
	private String price;
	private String saleCount;
	private String[] privilegeTypes;

	public String getUuid() {
		return uuid;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPrice() {
		return price;
	}

	public String getSaleCount() {
		return saleCount;
	}

	public String[] getPrivilegeTypes() {
		return privilegeTypes;
	}
}
