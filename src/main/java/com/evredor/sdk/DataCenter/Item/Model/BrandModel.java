package com.evredor.sdk.DataCenter.Item.Model;

/**
 * A brand with its logo.
 */
public class BrandModel {

	private String brandName;
	private String imgUrl1;

	public String getBrandName() {
		return brandName;
	}

	public String getImgUrl1() {
		return imgUrl1;
	}
}
