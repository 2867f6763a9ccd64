/*
 * One selectable invoice content entry: a title and a flag that starts false, both settable, so a
 * list can mark its chosen entry.
 */
package com.evredor.sdk.DataCenter.Order.Model;

/**
 * One invoice content choice in the invoice screen.
 */
public class InvoiceTitleModel {

	private String title;
	private boolean isSelected;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
