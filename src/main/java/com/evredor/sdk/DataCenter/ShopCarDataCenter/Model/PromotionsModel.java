/*
 * Serializable holder for one promotion, parsed from a store's promotions array when
 * ShopCarStoreModel is built from the cart reply. Values are kept as text, except promotionTypes,
 * which holds several strings alongside the single promotionType. Nothing here keeps those two
 * consistent.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter.Model;

import java.io.Serializable;

public class PromotionsModel implements Serializable{

	private String promotionUuid;
    private String promotionType;
    private String[] promotionTypes; 
    private String promotionName;
    /**
     * Kept as text, so any arithmetic needs a parse, and it is null when the reply omitted the
     * key.
     */
    private String reduceMoney;
    private String productGiftIds;
    private String couponGifts;

    public String getPromotionUuid() {
        return promotionUuid;
    }

    public String getPromotionType() {
        return promotionType;
    }

    /**
     * Returns the array itself, not a copy, so writes by the caller change this model.
     */
    public String[] getPromotionTypes() {
        return promotionTypes;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public String getProductGiftIds() {
        return productGiftIds;
    }

    public String getCouponGifts() {
        return couponGifts;
    }

    public void setPromotionUuid(String promotionUuid) {
        this.promotionUuid = promotionUuid;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * Stores the caller's array by reference, so later changes to it show through the getter.
     */
    public void setPromotionTypes(String[] promotionTypes) {
        this.promotionTypes = promotionTypes;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public void setProductGiftIds(String productGiftIds) {
        this.productGiftIds = productGiftIds;
    }

    public void setCouponGifts(String couponGifts) {
        this.couponGifts = couponGifts;
    }
}
