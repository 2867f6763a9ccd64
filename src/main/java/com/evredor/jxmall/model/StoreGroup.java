package com.evredor.jxmall.model;

/**
 * One store group of the store-grouped cart list, with its check and edit state.
 */
public class StoreGroup {

	private String storeId;
	private String storeName;
	private boolean checked;
	private boolean editing;

	public String getStoreId() {
		return storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isEditing() {
		return editing;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
	}
}
