/*
 * Reports the outcome of a cancel-order request from OrderListFragment.cancelOrder. Every branch
 * hides the loading indicator and shows a toast, and only success reloads the list from page one
 * so the cancelled order's new state appears.
 */
package com.evredor.jxmall.fragment.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class CancelOrderCallback implements BusinessCallback {
    final OrderListFragment fragment;

    CancelOrderCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject obj) {
        fragment.dismissLoading();
        ToastUtils.show(fragment.getActivity(), "取消订单成功");
        fragment.loadOrders(true);
    }

    @Override
    public void onCacheLoaded(MKBaseObject obj) {
        fragment.dismissLoading();
        // Shows the message carried by the response object rather than the generic error string.
        ToastUtils.show(fragment.getActivity(), obj.getMessage());
    }

    @Override
    public void onFailure() {
        fragment.dismissLoading();
        ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
    }
}
