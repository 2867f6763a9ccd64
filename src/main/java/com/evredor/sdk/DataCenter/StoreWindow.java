/*
 * Serializable bean that describes a store: introduction text, logo path, name, id and an action
 * type. All are plain strings with unchecked getters and setters, so each field stays null until
 * it is set.
 */
package com.evredor.sdk.DataCenter;

import java.io.Serializable;

public class StoreWindow implements Serializable {

	/**
	 * No serialVersionUID is declared and default serialization keys on field names, so renaming a
	 * field here changes the serialized form.
	 */
	private String companyIntroduct;
	private String logoPath;
	private String storeName;
	private String storeUuid;
	private String actionType;

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getCompanyIntroduct() {
		return companyIntroduct;
	}

	public String getLogoPath() {
		return logoPath;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getStoreUuid() {
		return storeUuid;
	}

	public void setCompanyIntroduct(String companyIntroduct) {
		this.companyIntroduct = companyIntroduct;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}
}
