/*
 * Response model that gathers what is needed to show one after-sale case: its main record, the
 * related order, its detail lines, its log entries, a return shipment record and a store address.
 * All six fields sit on top of the MKBaseResponse fields and are only stored and returned.
 */
package com.evredor.sdk.DataCenter.AfterSales.Model;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.Order.Model.OrderMainModel;

public class ViewOrderAfterResponse extends MKBaseResponse {
    private OrderAfterSaleServiceMainModel afterMain;
    private OrderMainModel orderMain;
    /**
     * One entry per detail line of the case; this stays null, not empty, if the reply never sets
     * it.
     */
    private OrderAfterServiceDetailModel[] detailList;
    /**
     * Log entries are kept in the order of the array given to the setter; nothing here sorts them.
     */
    private OrderAfterServiceLogModel[] logList;
    /**
     * A single return shipment record, not an array, so a case holds at most one here.
     */
    private OrderAfterServiceReturnnoteModel returnModel;
    private StoreAddressModel storeAddress;

    public OrderAfterSaleServiceMainModel getAfterMain() {
        return afterMain;
    }

    public void setAfterMain(OrderAfterSaleServiceMainModel afterMain) {
        this.afterMain = afterMain;
    }

    public OrderMainModel getOrderMain() {
        return orderMain;
    }

    public void setOrderMain(OrderMainModel orderMain) {
        this.orderMain = orderMain;
    }

    public OrderAfterServiceDetailModel[] getDetailList() {
        return detailList;
    }

    public void setDetailList(OrderAfterServiceDetailModel[] detailList) {
        this.detailList = detailList;
    }

    public OrderAfterServiceLogModel[] getLogList() {
        return logList;
    }

    public void setLogList(OrderAfterServiceLogModel[] logList) {
        this.logList = logList;
    }

    public OrderAfterServiceReturnnoteModel getReturnModel() {
        return returnModel;
    }

    public void setReturnModel(OrderAfterServiceReturnnoteModel returnModel) {
        this.returnModel = returnModel;
    }

    public StoreAddressModel getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(StoreAddressModel storeAddress) {
        this.storeAddress = storeAddress;
    }
}
