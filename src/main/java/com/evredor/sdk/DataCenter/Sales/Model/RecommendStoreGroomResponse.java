/*
 * Models the parsed getStoreGroom reply that StoreGroomCallback builds: MKBaseResponse's return
 * code plus an array of StoreListModel entries.
 */
package com.evredor.sdk.DataCenter.Sales.Model;

import com.evredor.sdk.Business.MKBaseResponse;

public class RecommendStoreGroomResponse extends MKBaseResponse {
    private StoreListModel [] storeList;

    public StoreListModel[] getStoreList() {
        return storeList;
    }

    public void setStoreList(StoreListModel[] storeList) {
        this.storeList = storeList;
    }
}
