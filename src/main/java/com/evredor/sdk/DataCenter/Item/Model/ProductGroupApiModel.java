package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * A free combination (bundle) group of a product.
 */
public class ProductGroupApiModel implements Serializable {

	private String groupName;
	private CombinationItemModel[] subProducts;

	public String getGroupName() {
		return groupName;
	}

	public CombinationItemModel[] getSubProducts() {
		return subProducts;
	}
}
