/*
 * Models the parsed reply of the getIndex call: HomeIndexCallback and HomeIndexWithContextCallback
 * build it with HomeDataResponse.parseModel and pass it on to the BusinessCallback. It extends
 * MKBaseResponse, which supplies the getReturn_code() those callbacks test against
 * ReturnCodes.CODE_OK. Apart from qq_customer_service, each section of the page is an array field
 * with a getter and setter.
 */
package com.evredor.sdk.DataCenter.Sales.Model;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.ItemWindowInfo;
import com.evredor.sdk.DataCenter.SlideAD;
import com.evredor.sdk.DataCenter.StoreWindow;

public class HomeDataResponse extends MKBaseResponse {

    private HomeDataHotBulletin[] hotBulletin; //今日热点
    private HomeDataBanner[] banner;           //滚动广告
    private HomeDataNavigation[] navigation;   //导航
    /**
     * secondAd, firstAd and adWindow share the type SlideAD[] and are told apart only by field
     * name, so mixing them up is not caught at compile time.
     */
    private SlideAD[] secondAd;                //秒杀广告
    private SlideAD[] firstAd;                 //首页广告
    private SlideAD[] adWindow;                //首页广告
    private StoreWindow[] recommendedStore;    //品质团购
    /**
     * firstItemWindow and secondItemWindow likewise share the ItemWindowInfo[] type.
     */
    private ItemWindowInfo[] firstItemWindow;  //首页商品窗
    private ItemWindowInfo[] secondItemWindow; //首页商品窗
    private String qq_customer_service;

    /**
     * Each getter returns the stored array itself rather than a copy, so writing into it changes
     * the data seen by every other holder of this response.
     */
    public HomeDataHotBulletin[] getHotBulletin() {
        return hotBulletin;
    }

    public HomeDataBanner[] getBanner() {
        return banner;
    }

    public HomeDataNavigation[] getNavigation() {
        return navigation;
    }

    public SlideAD[] getSecondAd() {
        return secondAd;
    }

    public SlideAD[] getFirstAd() {
        return firstAd;
    }

    public SlideAD[] getAdWindow() {
        return adWindow;
    }

    public StoreWindow[] getRecommendedStore() {
        return recommendedStore;
    }

    public ItemWindowInfo[] getFirstItemWindow() {
        return firstItemWindow;
    }

    public ItemWindowInfo[] getSecondItemWindow() {
        return secondItemWindow;
    }

    public void setHotBulletin(HomeDataHotBulletin[] hotBulletin) {
        this.hotBulletin = hotBulletin;
    }

    public void setBanner(HomeDataBanner[] banner) {
        this.banner = banner;
    }

    public void setNavigation(HomeDataNavigation[] navigation) {
        this.navigation = navigation;
    }

    public void setSecondAd(SlideAD[] secondAd) {
        this.secondAd = secondAd;
    }

    public void setFirstAd(SlideAD[] firstAd) {
        this.firstAd = firstAd;
    }

    public void setAdWindow(SlideAD[] adWindow) {
        this.adWindow = adWindow;
    }

    public void setRecommendedStore(StoreWindow[] recommendedStore) {
        this.recommendedStore = recommendedStore;
    }

    public void setFirstItemWindow(ItemWindowInfo[] firstItemWindow) {
        this.firstItemWindow = firstItemWindow;
    }

    public void setSecondItemWindow(ItemWindowInfo[] secondItemWindow) {
        this.secondItemWindow = secondItemWindow;
    }

    public String getQq_customer_service() {
        return qq_customer_service;
    }

    public void setQq_customer_service(String qq_customer_service) {
        this.qq_customer_service = qq_customer_service;
    }
}
