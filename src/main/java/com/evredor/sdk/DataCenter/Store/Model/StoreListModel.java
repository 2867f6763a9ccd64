/*
 * Serializable row for one store in a search result list. It is a lighter shape than
 * StoreInfoModel, with plain accessors for each field.
 */
package com.evredor.sdk.DataCenter.Store.Model;

import java.io.Serializable;

/**
 * 店铺列表
 */
public class StoreListModel implements Serializable{

    //店铺uuid
    private String uuid;

    //店铺名称
    private String storeName;

    //店铺 logo
    private String storeLogo;

    //店铺被收藏量
    private String favoriteCount;

    //店铺销售量
    private String saleCount;

    /**
     * The store id lives in a field named uuid here, while StoreInfoModel calls it storeUuid, so
     * mapping between the two must rename it.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    /**
     * Counts are strings, as in StoreInfoModel; null means not set.
     */
    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }
}
