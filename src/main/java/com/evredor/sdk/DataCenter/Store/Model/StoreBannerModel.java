package com.evredor.sdk.DataCenter.Store.Model;

/**
 * A store home banner: its picture and what tapping it opens.
 */
public class StoreBannerModel {

	private String imageUrl;
	private String actionType;

	public String getImageUrl() {
		return imageUrl;
	}

	public String getActionType() {
		return actionType;
	}
}
