/*
 * Response that adds an array of StoreCouponModel coupons to what MKBaseResponse carries, through
 * a plain getter and setter.
 */
package com.evredor.sdk.DataCenter.Store.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * @Description: 优惠卷
 */
public class StoreCouponResponse extends MKBaseResponse{

    //优惠卷数据
    private StoreCouponModel[] coupons;

    public StoreCouponModel[] getCoupons() {
        return coupons;
    }

    public void setCoupons(StoreCouponModel[] coupons) {
        this.coupons = coupons;
    }
}
