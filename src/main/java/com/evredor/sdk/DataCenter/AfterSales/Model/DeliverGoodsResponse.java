/*
 * Response model that adds an array of logistics company entries and one store address to the
 * fields inherited from MKBaseResponse; it only stores and returns what its setters are given.
 */
package com.evredor.sdk.DataCenter.AfterSales.Model;

import com.evredor.sdk.Business.MKBaseResponse;

public class DeliverGoodsResponse  extends MKBaseResponse {
    /**
     * Null until set, and the array is returned by reference, so edits through the getter change
     * this object.
     */
    private LogisticsCompanyModel[] logisticsCompanyModels;
    private StoreAddressModel storeAddress;

    public DeliverGoodsResponse() {
    }

    public LogisticsCompanyModel[] getLogisticsCompanyModels() {
        return logisticsCompanyModels;
    }

    public void setLogisticsCompanyModels(LogisticsCompanyModel[] logisticsCompanyModels) {
        this.logisticsCompanyModels = logisticsCompanyModels;
    }

    public StoreAddressModel getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(StoreAddressModel storeAddress) {
        this.storeAddress = storeAddress;
    }
}
