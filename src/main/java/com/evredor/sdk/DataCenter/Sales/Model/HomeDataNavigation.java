/*
 * Holds one navigation entry of the home data, the element type of
 * HomeDataResponse.getNavigation(). Every field is a private String with a plain getter and
 * setter, and no method checks or converts its value. The class is Serializable, so any field
 * added later must also be serializable for instances to serialize.
 */
package com.evredor.sdk.DataCenter.Sales.Model;

import java.io.Serializable;

public class HomeDataNavigation implements Serializable {
    private String navDesc; //备注
    private String navIcon; //导航栏图标
    private String navName; //导航栏名称
    /**
     * navNo is a String, so sorting entries by it compares text unless the caller parses it first:
     * "10" sorts before "9".
     */
    private String navNo;   //导航栏序号
    /**
     * opeTime is also kept as text; this class neither parses nor formats it.
     */
    private String opeTime; //修改时间
    private String oper;    //操作员
    /**
     * sortName and sortType are stored as given; nothing here applies them to any ordering.
     */
    private String sortName; //排序字段
    private String sortType; //排序类型
    private String uuid;     //导航栏UUID
    private String imgUrl;   //图片地址
    private String actionType;

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionType() {
        return actionType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNavDesc() {
        return navDesc;
    }

    public String getNavIcon() {
        return navIcon;
    }

    public String getNavName() {
        return navName;
    }

    public String getNavNo() {
        return navNo;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public String getOper() {
        return oper;
    }

    public String getSortName() {
        return sortName;
    }

    public String getSortType() {
        return sortType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setNavDesc(String navDesc) {
        this.navDesc = navDesc;
    }

    public void setNavIcon(String navIcon) {
        this.navIcon = navIcon;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    public void setNavNo(String navNo) {
        this.navNo = navNo;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
