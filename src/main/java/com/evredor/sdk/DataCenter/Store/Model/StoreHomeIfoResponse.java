/*
 * Response for a store's home page. It bundles banner and ad images as StoreBannerModel arrays,
 * the StoreInfoModel summary, and two StoreProductModel arrays for the hot and main product
 * windows. All five sit on top of MKBaseResponse and are exposed through plain accessors whose
 * underscore names match the field names.
 */
package com.evredor.sdk.DataCenter.Store.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * @Description: 店铺首页
 */
public class StoreHomeIfoResponse extends MKBaseResponse{

    //店铺图片轮播数组
    private StoreBannerModel[] store_banner;

    //店铺首页广告数组
    private StoreBannerModel[] store_ad;

    //店铺基本信息
    private StoreInfoModel storeInfo;

    //店铺热销主打产品
    private StoreProductModel[] store_hotProductWindow;

    //店铺主打产品
    private StoreProductModel[] store_productWindow;

    
    public StoreBannerModel[] getStore_banner() {
        return store_banner;
    }

    /**
     * Banners and ads share the StoreBannerModel type but live in separate arrays, so the getter
     * used decides which set a caller reads.
     */
    public void setStore_banner(StoreBannerModel[] store_banner) {
        this.store_banner = store_banner;
    }

    public StoreBannerModel[] getStore_ad() {
        return store_ad;
    }

    public void setStore_ad(StoreBannerModel[] store_ad) {
        this.store_ad = store_ad;
    }

    public StoreInfoModel getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoModel storeInfo) {
        this.storeInfo = storeInfo;
    }

    public StoreProductModel[] getStore_hotProductWindow() {
        return store_hotProductWindow;
    }

    public void setStore_hotProductWindow(StoreProductModel[] store_hotProductWindow) {
        this.store_hotProductWindow = store_hotProductWindow;
    }

    public StoreProductModel[] getStore_productWindow() {
        return store_productWindow;
    }

    public void setStore_productWindow(StoreProductModel[] store_productWindow) {
        this.store_productWindow = store_productWindow;
    }

}
