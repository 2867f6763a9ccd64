/*
 * A favourite product row with ids, name, picture and price as text, plus a selection flag that
 * starts false and is the only field with a setter, so it can be toggled on a loaded row.
 */
package com.evredor.sdk.DataCenter.Item.Model;

/**
 * A favourite product.
 */
public class ItemModel {

	private String uuid;
	private String productUuid;
	private String name;
	private String imageUrl;
	private String price;
	private boolean isSelected;

	public String getUuid() {
		return uuid;
	}

	public String getProductUuid() {
		return productUuid;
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

	public boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
