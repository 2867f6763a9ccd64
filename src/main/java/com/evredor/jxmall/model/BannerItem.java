package com.evredor.jxmall.model;

/**
 * One banner picture and the brand it leads to.
 */
public class BannerItem {

	private String title;
	private String imageUrl;
	private String brandId;

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getBrandId() {
		return brandId;
	}
}
