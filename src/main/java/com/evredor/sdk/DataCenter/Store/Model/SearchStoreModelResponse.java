/*
 * Search result response pairing a BaseWebModel with an array of StoreListModel entries, both on
 * top of what MKBaseResponse carries.
 */
package com.evredor.sdk.DataCenter.Store.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * @Description: 店铺搜索返回
 */
public class SearchStoreModelResponse extends MKBaseResponse{

    //操作对象
    private BaseWebModel wm;

    //店铺数组
    private StoreListModel[] storeList;

    public BaseWebModel getWm() {
        return wm;
    }

    public void setWm(BaseWebModel wm) {
        this.wm = wm;
    }

    public StoreListModel[] getStoreList() {
        return storeList;
    }

    /**
     * Keeps the given array itself, so later changes to it show through getStoreList.
     */
    public void setStoreList(StoreListModel[] storeList) {
        this.storeList = storeList;
    }
    

}
