/*
 * Holds one flash-sale promotion entry, the element type of
 * SpecialResponse.getFlashSalePromotionWindow(). All nine fields are private Strings with plain
 * getters and setters. Nothing here validates, parses or converts them, and the class is
 * Serializable.
 */
package com.evredor.sdk.DataCenter.Sales.Model;

import java.io.Serializable;

public class PlatformSalesModel implements Serializable {
    /**
     * beginTime, currenSysTime and endTime are all text, so any comparison between them needs the
     * caller to parse them first; comparing the raw Strings orders them character by character.
     */
    private String beginTime;
    private String currenSysTime;
    private String endTime;
    private String iconUrl;
    /**
     * iconUrl2 is a separate field from iconUrl; neither getter falls back to the other.
     */
    private String iconUrl2;
    private String promotionImage;
    private String promotionName;
    private String storeLogo;
    private String uuid;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCurrenSysTime() {
        return currenSysTime;
    }

    public void setCurrenSysTime(String currenSysTime) {
        this.currenSysTime = currenSysTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl2() {
        return iconUrl2;
    }

    public void setIconUrl2(String iconUrl2) {
        this.iconUrl2 = iconUrl2;
    }

    public String getPromotionImage() {
        return promotionImage;
    }

    public void setPromotionImage(String promotionImage) {
        this.promotionImage = promotionImage;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
