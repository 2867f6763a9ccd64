package com.evredor.sdk.DataCenter.Sales.Model;

import java.io.Serializable;

/**
 * A home page banner: its picture and what tapping it opens.
 */
public class HomeDataBanner implements Serializable {

	private String imageUrl;
	private String actionType;

	public String getImageUrl() {
		return imageUrl;
	}

	public String getActionType() {
		return actionType;
	}
}
