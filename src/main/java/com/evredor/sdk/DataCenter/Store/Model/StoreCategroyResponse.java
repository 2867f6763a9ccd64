/*
 * Response that carries the store's categories as an array of CategroyModel, added to the
 * inherited MKBaseResponse fields.
 */
package com.evredor.sdk.DataCenter.Store.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * 店铺分类
 * 店铺商品分类
 */
public class StoreCategroyResponse extends MKBaseResponse{

    //产品分类
    private CategroyModel[] categorys;
    
    public CategroyModel[] getCategorys() {
        return categorys;
    }

    public void setCategorys(CategroyModel[] categorys) {
        this.categorys = categorys;
    }


}
