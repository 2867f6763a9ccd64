/*
 * One showcase entry with id, name, picture, price and sales count as text, an actionType text and
 * a list of privilege types; it has getters only, and the array is returned as held, not copied.
 */
package com.evredor.sdk.DataCenter;

import java.io.Serializable;

/**
 * One product in a home or cart showcase window.
 */
public class ItemWindowInfo implements Serializable {

	private String uuid;
	private String name;
	private String imageUrl;
	private String price;
	private String saleCount;
	private String actionType;
	private String[] privilegeTypes;

	public String getUuid() {
		return uuid;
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

	public String getSaleCount() {
		return saleCount;
	}

	public String getActionType() {
		return actionType;
	}

	public String[] getPrivilegeTypes() {
		return privilegeTypes;
	}
}
