/*
 * Holds one recommended store from the getStoreGroom reply, the element type of
 * RecommendStoreGroomResponse.getStoreList(), with the store's products nested as a
 * ProductListModel array. Fields are private, with plain getters and setters and no checks.
 */
package com.evredor.sdk.DataCenter.Sales.Model;

import java.io.Serializable;

public class StoreListModel implements Serializable {
    private String storeUuid;
    /**
     * storeScore is kept as a String, so ranking stores by it needs parsing by the caller; text
     * comparison puts "10" before "4.5".
     */
    private String storeScore;
    private String storeName;
    private String companyIntroduct;
    private String logoPath;

    /**
     * getProductList returns this array itself, not a copy.
     */
    private ProductListModel [] productList;

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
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

    public String getCompanyIntroduct() {
        return companyIntroduct;
    }

    public void setCompanyIntroduct(String companyIntroduct) {
        this.companyIntroduct = companyIntroduct;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public ProductListModel[] getProductList() {
        return productList;
    }

    public void setProductList(ProductListModel[] productList) {
        this.productList = productList;
    }
}
