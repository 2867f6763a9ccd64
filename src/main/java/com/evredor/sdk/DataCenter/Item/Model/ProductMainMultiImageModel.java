package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * One picture of a product in its sizes.
 */
public class ProductMainMultiImageModel implements Serializable {

	private String bigImageUrl;
	private String centerImageUrl;

	public String getBigImageUrl() {
		return bigImageUrl;
	}

	public String getCenterImageUrl() {
		return centerImageUrl;
	}
}
