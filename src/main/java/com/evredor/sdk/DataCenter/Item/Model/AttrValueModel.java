package com.evredor.sdk.DataCenter.Item.Model;

/**
 * One attribute filter value of a product search; selectedState 0, 1 or 2 as the filter panel sets it.
 */
public class AttrValueModel {

	private String attributeName;
	private int selectedState;
	private String[] values;

	public String getAttributeName() {
		return attributeName;
	}

	public String[] getValues() {
		return values;
	}

	public int getSelectedState() {
		return selectedState;
	}

	public void setSelectedState(int selectedState) {
		this.selectedState = selectedState;
	}
}
