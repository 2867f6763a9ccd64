/*
 * Plain holder for share content, with a getter and a setter for each of its five text fields, so
 * it can be built field by field; it is Serializable, and that holds because every field is a
 * String.
 */
package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * What is shared of a product: title, text, picture, price and link.
 */
public class ShareDataModel implements Serializable {

	private String title;
	private String desc;
	private String imageUrl;
	private String price;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
