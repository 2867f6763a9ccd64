/*
 * Serializable bean that pairs an image URL with an action type string. Its getters and setters do
 * no checks.
 */
package com.evredor.sdk.DataCenter;

import java.io.Serializable;

public class SlideAD implements Serializable {

	private String actionType;
	private String imageUrl;

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

}
