/*
 * Serializable summary of a single store, used in both the store info and store home responses.
 * Its fields hold identity, display data, counts and the requesting user's follow state, each
 * behind a plain getter and setter with no checks.
 */
package com.evredor.sdk.DataCenter.Store.Model;

import java.io.Serializable;

/**
 * 用于描述单个店铺的基本信息
 */
public class StoreInfoModel implements Serializable{

    //店铺UUID
    private String storeUuid;

    //店铺名称
    private String storeName;

    //	店铺图标
    private String logo;

    //店铺评级
    private String storeScore;

    //店铺产品数量
    private String productCount;

    //被收藏的次数
    private String favoriteCount;

    //该店铺的客服环信id
    private String customerService;

    //	店铺开业时间
    private String openTime;

    //	店铺销售量
    private String saleCount;

    //	企业介绍
    private String companyIntroduct;


    //	该用户是否关注了这个店铺
    private String favoriteState;

    //	关注/取关需要用到这个值（用户关注店铺后添加的alias）
    private String storeFavoriteUuid;

    public String getCustomerService() {
        return customerService;
    }

    /**
     * Kept as a plain string id, stored and returned exactly as given.
     */
    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getProductCount() {
        return productCount;
    }

    /**
     * This count, like favoriteCount and saleCount, is a string, so any sum or comparison needs
     * the caller to parse it first. A null here means never set, not zero.
     */
    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getOpenTime() {
        return openTime;
    }

    /**
     * Opening time stays a raw string; no date format is enforced or parsed here.
     */
    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }
    
    public String getCompanyIntroduct() {
        return companyIntroduct;
    }

    public void setCompanyIntroduct(String companyIntroduct) {
        this.companyIntroduct = companyIntroduct;
    }
    
    public String getFavoriteState() {
        return favoriteState;
    }

    /**
     * Depends on the user who made the request, unlike the other fields, which describe the store
     * alone.
     */
    public void setFavoriteState(String favoriteState) {
        this.favoriteState = favoriteState;
    }
    
    public String getStoreFavoriteUuid() {
        return storeFavoriteUuid;
    }

    /**
     * Set independently of favoriteState; nothing here keeps the two in agreement.
     */
    public void setStoreFavoriteUuid(String storeFavoriteUuid) {
        this.storeFavoriteUuid = storeFavoriteUuid;
    }
    

}
