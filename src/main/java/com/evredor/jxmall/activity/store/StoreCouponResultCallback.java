/*
 * Shows the result of a store coupon request. A non-empty coupon array is handed to the adapter
 * and the list is shown; a null or empty array hides the list and shows the no-coupon view. Every
 * outcome first hides the loading indicator. Cache results toast the result's message, and
 * failures toast the generic network error string.
 */
package com.evredor.jxmall.activity.store;

import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Store.Model.StoreCouponResponse;
import com.evredor.sdk.util.ToastUtils;

class StoreCouponResultCallback implements BusinessCallback {

   final StoreCouponActivity activity;

    StoreCouponResultCallback(StoreCouponActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject result) {
        activity.hideLoading();
        StoreCouponResponse res = (StoreCouponResponse) result;
        // Null is checked first, so length is never read on a null array.
        if(null != res.getCoupons() && res.getCoupons().length>0){
            activity.noCouponView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.adapter.setCoupons(res.getCoupons());
            activity.adapter.notifyDataSetChanged();
        }
        else{
            activity.noCouponView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE); //隐藏列表
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject result) {
        activity.hideLoading();
        ToastUtils.show(activity ,result.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity ,activity.getResources().getString(R.string.http_error));
    }
}
