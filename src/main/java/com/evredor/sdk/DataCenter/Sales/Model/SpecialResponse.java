/*
 * Models the parsed getTMIndex reply that TmIndexCallback and TmIndexWithContextCallback build and
 * pass to onSuccess. Beyond what MKBaseResponse supplies, it carries four arrays with getters and
 * setters. The promotion entries are PlatformSalesModel and the products are SalesProductModel.
 */
package com.evredor.sdk.DataCenter.Sales.Model;

import com.evredor.sdk.Business.MKBaseResponse;

public class SpecialResponse extends MKBaseResponse {
    private ActionModel [] tmFirstAd;
    /**
     * tmFirstAd and flashsale_slide share the ActionModel[] type; the underscore in
     * flashsale_slide is kept in its getter and setter names.
     */
    private ActionModel [] flashsale_slide;
    private PlatformSalesModel [] flashSalePromotionWindow;
    private SalesProductModel [] flashSaleProductWindow;

    public ActionModel[] getTmFirstAd() {
        return tmFirstAd;
    }

    public void setTmFirstAd(ActionModel[] tmFirstAd) {
        this.tmFirstAd = tmFirstAd;
    }

    public ActionModel[] getFlashsale_slide() {
        return flashsale_slide;
    }

    public void setFlashsale_slide(ActionModel[] flashsale_slide) {
        this.flashsale_slide = flashsale_slide;
    }

    public PlatformSalesModel[] getFlashSalePromotionWindow() {
        return flashSalePromotionWindow;
    }

    public void setFlashSalePromotionWindow(PlatformSalesModel[] flashSalePromotionWindow) {
        this.flashSalePromotionWindow = flashSalePromotionWindow;
    }

    public SalesProductModel[] getFlashSaleProductWindow() {
        return flashSaleProductWindow;
    }

    public void setFlashSaleProductWindow(SalesProductModel[] flashSaleProductWindow) {
        this.flashSaleProductWindow = flashSaleProductWindow;
    }
}
