package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * A product attribute with the values that can be chosen for it.
 */
public class ChoosedAttributeInValueJson implements Serializable {

	private String attributeName;
	private AttributeValue[] values;

	public String getAttributeName() {
		return attributeName;
	}

	public AttributeValue[] getValues() {
		return values;
	}
}
