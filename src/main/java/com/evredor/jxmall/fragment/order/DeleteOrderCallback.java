/*
 * Handles the result of an order-delete request for the order list. Every outcome first hides the
 * loading indicator and then shows a toast, but only success reloads the list.
 */
package com.evredor.jxmall.fragment.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class DeleteOrderCallback implements BusinessCallback {
    final OrderListFragment fragment;

    DeleteOrderCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        fragment.dismissLoading();
        ToastUtils.show(fragment.getActivity(), "删除订单成功");
        // Passing true reloads the list the same way pull-to-refresh does, so the deleted order
        // drops out of the list.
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
