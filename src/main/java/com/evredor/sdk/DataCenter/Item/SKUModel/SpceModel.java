/*
 * Holds the data for one selected SKU specification: SKU number, price, stock, the picture URLs
 * and the selected UUIDs. It is a serializable bean with plain accessors. Every value, numbers
 * included, is kept as a String, so callers must parse price and stock before doing any
 * arithmetic.
 */
package com.evredor.sdk.DataCenter.Item.SKUModel;

import java.io.Serializable;

public class SpceModel implements Serializable {
	private String skuNo;
	private String bigPictureUrl;
	private String price;
	private String stock;// 库存
	/**
	 * The accessors keep this spelling (getSamllPictureUrl/setSamllPictureUrl), so callers must
	 * use it as written.
	 */
	private String samllPictureUrl;
	/**
	 * The selected UUIDs are held as one String rather than an array, so any splitting is left to
	 * callers.
	 */
	private String selectUuids;
	private String centerPictureUrl;

	public String getSelectUuids() {
		return selectUuids;
	}

	public void setSelectUuids(String selectUuids) {
		this.selectUuids = selectUuids;
	}

	public String getSamllPictureUrl() {
		return samllPictureUrl;
	}

	public void setSamllPictureUrl(String samllPictureUrl) {
		this.samllPictureUrl = samllPictureUrl;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getBigPictureUrl() {
		return bigPictureUrl;
	}

	public void setBigPictureUrl(String bigPictureUrl) {
		this.bigPictureUrl = bigPictureUrl;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getCenterPictureUrl() {
		return centerPictureUrl;
	}

	public void setCenterPictureUrl(String centerPictureUrl) {
		this.centerPictureUrl = centerPictureUrl;
	}

}
