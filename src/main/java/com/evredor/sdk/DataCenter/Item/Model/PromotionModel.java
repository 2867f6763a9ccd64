/*
 * Describes one promotion entry on the product detail page, with plain getters and setters. The
 * gift lists are held as arrays by reference. The position and section fields place the entry
 * within the page's list.
 */
package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * 商品详情页促销条目
 */
public class PromotionModel implements Serializable{
	/**
	 * This is a primitive int, so it defaults to 0 when never set.
	 */
	private int position;//商品开始索引位置
	private int section;//商品区域节
	/**
	 * This is a Boolean wrapper, so it is null until set, and unboxing it into a boolean while it
	 * is null throws NullPointerException.
	 */
	private Boolean isSelected;//是否选中，用作促销的选择
	private String promotionId;//促销Id
	private String name;// 促销名称
	private String giveType;// 促销赠送类型
	/**
	 * Coupon gifts are plain strings, while product gifts use ProductGift objects; both arrays are
	 * returned without copying.
	 */
	private String[] couponGifts;// 促销优惠券赠品
	private ProductGift[] productGift;// 促销商品赠品
	
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getSection() {
		return section;
	}

	public void setSection(int section) {
		this.section = section;
	}

	public Boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(Boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	public String getPromotionId() {
		return promotionId;
	}
	
	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public void setName(String name){
		this.name = name;
	}
	public String getName(){
		return this.name;
	}

	public String getGiveType() {
		return giveType;
	}

	public void setGiveType(String giveType) {
		this.giveType = giveType;
	}

	public String[] getCouponGifts() {
		return couponGifts;
	}

	public void setCouponGifts(String[] couponGifts) {
		this.couponGifts = couponGifts;
	}

	public ProductGift[] getProductGift() {
		return productGift;
	}

	public void setProductGift(ProductGift[] productGift) {
		this.productGift = productGift;
	}

}
