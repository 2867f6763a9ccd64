/*
 * Response model that pairs an array of after-sale service entries with a BaseWebModel value, both
 * held on top of the MKBaseResponse fields; it does no work beyond getting and setting them.
 */
package com.evredor.sdk.DataCenter.AfterSales.Model;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.Store.Model.BaseWebModel;

public class OrderAfterListResponse extends MKBaseResponse {
    /**
     * Stays null until the setter runs, so callers must check before iterating.
     */
    private OrderAfterSaleServiceMainModel[] afterServiceList;
    private BaseWebModel wm;

    public OrderAfterSaleServiceMainModel[] getAfterServiceList() {
        return afterServiceList;
    }

    public void setAfterServiceList(OrderAfterSaleServiceMainModel[] afterServiceList) {
        this.afterServiceList = afterServiceList;
    }

    public BaseWebModel getWm() {
        return wm;
    }

    public void setWm(BaseWebModel wm) {
        this.wm = wm;
    }
}
