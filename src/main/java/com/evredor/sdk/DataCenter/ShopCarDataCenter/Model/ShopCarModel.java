/*
 * Pairs one cart line's product data, all strings apart from the attribute values array, with list
 * state: position, checked flag and edit-mode flag. Only quantity, total price, position and the
 * two flags have setters, and nothing here recomputes totalPrice from buyNum and a price, so code
 * that changes the quantity must set the total too.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter.Model;

/**
 * One product in the shopping cart, with its check and edit state in the cart list.
 */
public class ShopCarModel {

	private String productId;
	private String productName;
	private String productImgUrl;
	private String attrIds;
	private AttValues[] attrValues;
	private String buyNum;
	private String stock;
	private String marketPrice;
	private String promotionPrice;
	private String totalPrice;
	private int position;
	/**
	 * Both flags start false, so a new line shows unchecked and out of edit mode.
	 */
	private boolean isItemCheckBox;
	private boolean isItemEditMode;

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductImgUrl() {
		return productImgUrl;
	}

	public String getAttrIds() {
		return attrIds;
	}

	public AttValues[] getAttrValues() {
		return attrValues;
	}

	public String getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}

	public String getStock() {
		return stock;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getPromotionPrice() {
		return promotionPrice;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isItemCheckBox() {
		return isItemCheckBox;
	}

	public void setIsItemCheckBox(boolean isItemCheckBox) {
		this.isItemCheckBox = isItemCheckBox;
	}

	public boolean isItemEditMode() {
		return isItemEditMode;
	}

	public void setIsItemEditMode(boolean isItemEditMode) {
		this.isItemEditMode = isItemEditMode;
	}

	/**
	 * Public, so it can be assigned directly; getStoreUuid returns the same field.
	 */
	public String storeUuid;

	public String getStoreUuid() {
		return storeUuid;
	}
}
