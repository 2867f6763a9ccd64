/*
 * Completes an offline coupon check for the store section chosen on the order screen. On success
 * it stores the coupon number against that store, clears the store's current coupon id, closes the
 * coupon dialog and refreshes the list. It then recalculates prices by one of two paths.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.CartManagerModel;
import com.evredor.sdk.util.ToastUtils;

class CouponCheckCallback implements BusinessCallback {
    final OrderActivity activity;
    final String couponNo;
    CouponCheckCallback(OrderActivity activity, String couponNo) {
        this.activity = activity;
        this.couponNo = couponNo;
    }

    @Override
    public void onSuccess(MKBaseObject data) {

        activity.hideLoading();
        // selectedSection must already have been set by InvoiceSelectListener.onCouponNoChanged.
        // It indexes the cart list and, through the store uuid, the adapter's notes map.
        activity.adapter.storeNotes.put(activity.commitResponse.getCartManagerList()[activity.selectedSection].getStoreUuid(), couponNo);

        activity.commitResponse.getCartManagerList()[activity.selectedSection].setOfflineCouponNo(couponNo);
        activity.commitResponse.getCartManagerList()[activity.selectedSection].setNowCouponId("");
        activity.dialog.dismiss();
        activity.adapter.notifyDataSetChanged();

        CartManagerModel cartManagerModel = activity.commitResponse.getCartManagerList()[activity.selectedSection];
        // This uses the same split as OrderActionClickListener. With neither cartId nor buyNumber
        // set, the coupon is applied by store uuid. Otherwise the promotion params are rebuilt for
        // this section.
        if (activity.cartId == null && activity.buyNumber == null) {
            activity.applyCouponWithUuid(
                    cartManagerModel.getStoreUuid(),
                    cartManagerModel.getNowCouponId(),
                    cartManagerModel.getUuid(),
                    cartManagerModel.getOfflineCouponNo());
        } else {
            activity.buildPromotionParams(cartManagerModel);
        }

    }

    @Override
    public void onCacheLoaded(MKBaseObject data) {
        ToastUtils.show(activity, data.getMessage());
        activity.hideLoading();
    }

    @Override
    public void onFailure() {
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
        activity.hideLoading();
    }
}
