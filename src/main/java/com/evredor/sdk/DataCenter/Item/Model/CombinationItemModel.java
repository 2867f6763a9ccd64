/*
 * Holds one bundle product: its id, name, picture, market and shop prices, the attributes on offer
 * with their values, a stock model, and the picked SKU. shopPrice, skuNo, typeContent and
 * isSelected have setters and can be overwritten after the object is created, while the other
 * fields are read-only. Since the class is Serializable, writing it also needs
 * ProductAttrStockModel to be Serializable whenever productAttrStock is set.
 */
package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * One product of a free combination (bundle) with its chosen SKU.
 */
public class CombinationItemModel implements Serializable {

	private String productUuid;
	private String productName;
	private String centerImage;
	private String marketPrice;
	private String shopPrice;
	private String skuNo;
	private String typeContent;
	private String canMain;
	private boolean isSelected;
	private ProductAttrStockModel productAttrStock;
	private ChoosedAttributeInValueJson[] selectAttrValues;

	public String getProductUuid() {
		return productUuid;
	}

	public String getProductName() {
		return productName;
	}

	public String getCenterImage() {
		return centerImage;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public void setShopPrice(String shopPrice) {
		this.shopPrice = shopPrice;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getTypeContent() {
		return typeContent;
	}

	public void setTypeContent(String typeContent) {
		this.typeContent = typeContent;
	}

	public String getCanMain() {
		return canMain;
	}

	public boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public ProductAttrStockModel getProductAttrStock() {
		return productAttrStock;
	}

	public ChoosedAttributeInValueJson[] getSelectAttrValues() {
		return selectAttrValues;
	}
}
