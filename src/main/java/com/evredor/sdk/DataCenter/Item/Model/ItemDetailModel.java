/*
 * Holds a product's detail data as plain fields read through getters, mostly text, with nested
 * models for stock specs, chosen attributes, pictures, promotions, protections, combination groups
 * and one comment. No field is set inside the class, so each stays null until filled from outside.
 * Apart from the SKU number, only the product and store favourite flags, counts and favourite ids
 * have setters, so those are the only values that can be changed on an object already filled.
 */
package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * Details of a product: prices, stock, pictures, promotions, comments and its store.
 */
public class ItemDetailModel implements Serializable {

	/**
	 * Product identity; skuNo is the one field here that can later be replaced through setSkuNo.
	 */
	private String productUuid;
	private String productName;
	private String skuNo;
	private String state;
	private String delFlag;
	private String desc;
	private String adviceNote;
	/**
	 * Prices, stock and the counts below are kept as text, so a caller must parse them, and handle
	 * null, before doing arithmetic or comparing them.
	 */
	private String shopPrice;
	private String marketPrice;
	private String stock;
	private String saleCount;
	private String productCount;
	private String appCount;
	/**
	 * Main picture URLs in several sizes; further pictures come from productMultiImage.
	 */
	private String logUrl;
	private String smallImageUrl;
	private String centerImageUrl;
	private String bigImageUrl;
	/**
	 * Start, end and current time as unparsed text; no format is checked here.
	 */
	private String startTime;
	private String endTime;
	private String nowTime;
	/**
	 * Privilege type values as text, null when not filled.
	 */
	private String[] privilegeTypes;
	/**
	 * Product favourite state as a flag, a count and the id of the favourite record, each text;
	 * all three have setters, so they can be updated in place on a loaded object.
	 */
	private String hasFavorite;
	private String favoriteCount;
	private String productFavoriteUuid;
	/**
	 * Store fields; the store's favourite flag, count and id mirror the product's three and are
	 * settable in the same way.
	 */
	private String storeUuid;
	private String storeName;
	private String storeScore;
	private String hasStoreFavorite;
	private String storeFavoriteCount;
	private String storeFavoriteUuid;
	/**
	 * The getters return these nested objects and arrays as held, not copies, so a change made
	 * through a returned array shows in this model.
	 */
	private ProductAttrStockModel attrStock;
	private ChoosedAttributeInValueJson[] selectAttrValues;
	/**
	 * Extra pictures, each with big and center URLs.
	 */
	private ProductMainMultiImageModel[] productMultiImage;
	private PromotionModel[] productPromotions;
	private PromotionModel[] storePromotions;
	private ConsumerProtectionModel[] protections;
	/**
	 * Combination groups, the same type ProductGroupResponse returns on its own.
	 */
	private ProductGroupApiModel[] groupList;
	/**
	 * A single comment, not a list of them.
	 */
	private ProductAppraiseContent appraiseInfo;

	public String getProductUuid() {
		return productUuid;
	}

	public String getProductName() {
		return productName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getState() {
		return state;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public String getDesc() {
		return desc;
	}

	public String getAdviceNote() {
		return adviceNote;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getStock() {
		return stock;
	}

	public String getSaleCount() {
		return saleCount;
	}

	public String getProductCount() {
		return productCount;
	}

	public String getAppCount() {
		return appCount;
	}

	public String getLogUrl() {
		return logUrl;
	}

	public String getSmallImageUrl() {
		return smallImageUrl;
	}

	public String getCenterImageUrl() {
		return centerImageUrl;
	}

	public String getBigImageUrl() {
		return bigImageUrl;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getNowTime() {
		return nowTime;
	}

	public String[] getPrivilegeTypes() {
		return privilegeTypes;
	}

	public String getHasFavorite() {
		return hasFavorite;
	}

	public void setHasFavorite(String hasFavorite) {
		this.hasFavorite = hasFavorite;
	}

	public String getFavoriteCount() {
		return favoriteCount;
	}

	public void setFavoriteCount(String favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public String getProductFavoriteUuid() {
		return productFavoriteUuid;
	}

	public void setProductFavoriteUuid(String productFavoriteUuid) {
		this.productFavoriteUuid = productFavoriteUuid;
	}

	public String getStoreUuid() {
		return storeUuid;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getStoreScore() {
		return storeScore;
	}

	public String getHasStoreFavorite() {
		return hasStoreFavorite;
	}

	public void setHasStoreFavorite(String hasStoreFavorite) {
		this.hasStoreFavorite = hasStoreFavorite;
	}

	public String getStoreFavoriteCount() {
		return storeFavoriteCount;
	}

	public void setStoreFavoriteCount(String storeFavoriteCount) {
		this.storeFavoriteCount = storeFavoriteCount;
	}

	public String getStoreFavoriteUuid() {
		return storeFavoriteUuid;
	}

	public void setStoreFavoriteUuid(String storeFavoriteUuid) {
		this.storeFavoriteUuid = storeFavoriteUuid;
	}

	public ProductAttrStockModel getAttrStock() {
		return attrStock;
	}

	public ChoosedAttributeInValueJson[] getSelectAttrValues() {
		return selectAttrValues;
	}

	public ProductMainMultiImageModel[] getProductMultiImage() {
		return productMultiImage;
	}

	public PromotionModel[] getProductPromotions() {
		return productPromotions;
	}

	public PromotionModel[] getStorePromotions() {
		return storePromotions;
	}

	public ConsumerProtectionModel[] getProtections() {
		return protections;
	}

	public ProductGroupApiModel[] getGroupList() {
		return groupList;
	}

	public ProductAppraiseContent getAppraiseInfo() {
		return appraiseInfo;
	}
}
