/*
 * Response type that adds one StoreInfoModel, reached through a plain getter and setter, to the
 * fields inherited from MKBaseResponse.
 */
package com.evredor.sdk.DataCenter.Store.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * @Description: 店铺信息
 */
public class GetStroeInfoResponse extends MKBaseResponse{

    //店铺详细信息
    private StoreInfoModel storeInfo;
    
    public StoreInfoModel getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoModel storeInfo) {
        this.storeInfo = storeInfo;
    }
    
}
