/*
 * Holds one bulletin entry of the home data as four Strings with getters and setters; it is
 * Serializable and is the element type of HomeDataResponse.getHotBulletin().
 */
package com.evredor.sdk.DataCenter.Sales.Model;

import java.io.Serializable;

public class HomeDataHotBulletin implements Serializable {
    private String actionType;
    /**
     * contentTitle, url and note are public, so they can be read or written directly as well as
     * through the accessors, while actionType is reachable only through them.
     */
    public String contentTitle;  //公告标题
    public String url;      //公告按钮地址
    public String note;

    public String getContentTitle() {
        return contentTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getNote() {
        return note;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionType() {
        return actionType;
    }
}
