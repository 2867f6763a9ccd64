/*
 * Keeps two ids, uuid and storeUuid, beside the store's name and logo; isSelected is list state
 * only, false until setIsSelected changes it.
 */
package com.evredor.sdk.DataCenter.Store.Model;

/**
 * A favourite store.
 */
public class StoreModel {

	private String uuid;
	private String storeUuid;
	private String storeName;
	private String storeLogo;
	private boolean isSelected;

	public String getUuid() {
		return uuid;
	}

	public String getStoreUuid() {
		return storeUuid;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getStoreLogo() {
		return storeLogo;
	}

	public boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
