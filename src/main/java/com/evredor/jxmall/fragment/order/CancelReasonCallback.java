/*
 * Stores the cancel reasons fetched when the order list is created; only success changes the
 * fragment, so other outcomes leave cancelReasons as its initial empty array.
 */
package com.evredor.jxmall.fragment.order;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderCancelResponse;

class CancelReasonCallback implements BusinessCallback {
    final OrderListFragment fragment;

    CancelReasonCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject obj) {
        OrderCancelResponse reasonResponse = (OrderCancelResponse) obj;
        // Replaces the whole array; split drops trailing empty parts, so "a;b;" gives two entries.
        fragment.cancelReasons = reasonResponse.getCancelRespons().split(";");
    }

    @Override
    public void onCacheLoaded(MKBaseObject obj) {

    }

    @Override
    public void onFailure() {

    }
}
