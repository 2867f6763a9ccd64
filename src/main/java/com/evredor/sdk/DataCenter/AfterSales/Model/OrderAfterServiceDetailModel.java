/*
 * Serializable data holder that ties one after-sale service, by its uuid and its number, to an
 * order detail value and a detail uuid; every field is a plain reference set and read with no
 * checks.
 */
package com.evredor.sdk.DataCenter.AfterSales.Model;

import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;

import java.io.Serializable;

public class OrderAfterServiceDetailModel implements Serializable {
    private String afterSaleServiceUuid;
    /**
     * Kept as a String, so leading zeros or letters in the service number pass through unchanged.
     */
    private String afterServiceNum;
    private OrderDetailModel od;
    /**
     * Stored apart from afterSaleServiceUuid; nothing here derives one uuid from the other or
     * compares them.
     */
    private String detailUuid;

    public String getAfterSaleServiceUuid() {
        return afterSaleServiceUuid;
    }

    public void setAfterSaleServiceUuid(String afterSaleServiceUuid) {
        this.afterSaleServiceUuid = afterSaleServiceUuid;
    }

    public String getAfterServiceNum() {
        return afterServiceNum;
    }

    public void setAfterServiceNum(String afterServiceNum) {
        this.afterServiceNum = afterServiceNum;
    }

    public OrderDetailModel getOd() {
        return od;
    }

    public void setOd(OrderDetailModel od) {
        this.od = od;
    }

    public String getDetailUuid() {
        return detailUuid;
    }

    public void setDetailUuid(String detailUuid) {
        this.detailUuid = detailUuid;
    }
}
