package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * One value of a product attribute (e.g. a colour) in the SKU picker.
 */
public class AttributeValue implements Serializable {

	private String valueUuid;
	private String value;
	private boolean isSelected;

	public String getValueUuid() {
		return valueUuid;
	}

	public String getValue() {
		return value;
	}

	public boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
