/*
 * Claims a coupon when its row is tapped. The position indexes the adapter's current coupon array,
 * and that coupon's uuid is passed to the activity's receiveCoupon.
 */
package com.evredor.jxmall.activity.store;

import android.view.View;

import com.evredor.jxmall.a.adapters.CouponAdapter;
import com.evredor.sdk.DataCenter.Store.Model.StoreCouponModel;

class StoreCouponItemClickListener implements CouponAdapter.CouponListener {

   final  StoreCouponActivity activity;

    StoreCouponItemClickListener(StoreCouponActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        StoreCouponModel model = this.activity.adapter.getCoupons()[position];
        activity.receiveCoupon(model.getUuid());
    }
}
