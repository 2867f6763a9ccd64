/*
 * Handles the result of a confirm-receipt status update for the order list. Each outcome hides the
 * loading indicator and shows a toast, and only success reloads the orders.
 */
package com.evredor.jxmall.fragment.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class ReceiveGoodsCallback implements BusinessCallback {
    final OrderListFragment fragment;

    ReceiveGoodsCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        fragment.dismissLoading();
        ToastUtils.show(fragment.getActivity(), "收货成功");
        // Reloads with true, the refresh mode, so the order's new state replaces the old list.
        fragment.loadOrders(true);
    }

    @Override
    public void onFailure() {
        fragment.dismissLoading();
        ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        fragment.dismissLoading();
        ToastUtils.show(fragment.getActivity(), object.getMessage());
    }
}
