package com.evredor.sdk.DataCenter.Item.Model;

/**
 * A sub-category offered as a product search filter.
 */
public class ChooseSubCateModel {

	private String uuid;
	private String categoryName;

	public String getUuid() {
		return uuid;
	}

	public String getCategoryName() {
		return categoryName;
	}
}
