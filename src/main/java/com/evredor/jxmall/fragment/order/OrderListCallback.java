/*
 * Applies one page of the customer order list to OrderListFragment, writing straight into its
 * orders list, adapter, refresh layout and pageIndex. The refresh flag chosen in loadOrders
 * decides whether the page replaces the list or is appended, and whether load-more is switched on
 * or finished. Every outcome hides the loading indicator and ends the pull-to-refresh animation;
 * an unsuccessful load also turns load-more off and, on refresh, empties the list.
 */
package com.evredor.jxmall.fragment.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderResponse;
import com.evredor.sdk.util.ToastUtils;

class OrderListCallback implements BusinessCallback {
    final OrderListFragment fragment;
    final boolean refresh; // 是否刷新

    OrderListCallback(OrderListFragment fragment, boolean needRefresh) {
        this.fragment = fragment;
        this.refresh = needRefresh;
    }

    @Override
    public void onSuccess(MKBaseObject obj) {
        fragment.dismissLoading();
        OrderResponse response = (OrderResponse) obj;
        // An empty page ends paging: the else branch disables load-more and leaves pageIndex
        // unchanged.
        if (response.getOrderList().length > 0) {
            if (refresh) {
                fragment.orders.clear();
            }

            for (OrderModel order : response.getOrderList()) {
                fragment.orders.add(order);
            }

            // pageIndex still holds the page just received; e.g. page 1 of totalPage 3 enables
            // load-more, while page 3 of 3 disables it.
            if (refresh) {
                // 设置上拉刷新
                if (fragment.pageIndex < response.getTotalPage()) {
                    fragment.refreshLayout.setLoadMoreEnable(true);
                } else if (fragment.pageIndex == response.getTotalPage()) {
                    fragment.refreshLayout.setLoadMoreEnable(false);
                } else {
                    fragment.refreshLayout.setLoadMoreEnable(false);
                }
            }

            // For load-more the same comparison goes to loadMoreComplete, telling the layout
            // whether another page remains.
            if (!refresh) {
                // 设置上拉刷新
                if (fragment.pageIndex < response.getTotalPage()) {
                    fragment.refreshLayout.loadMoreComplete(true);
                } else if (fragment.pageIndex == response.getTotalPage()) {
                    fragment.refreshLayout.loadMoreComplete(false);
                } else {
                    fragment.refreshLayout.loadMoreComplete(false);
                }
            }
            fragment.adapter.setOrders(fragment.orders);
            fragment.adapter.notifyDataSetChanged();

            fragment.refreshLayout.refreshComplete();
            // Advanced only after a non-empty page, so the next load-more requests the following
            // page.
            fragment.pageIndex++;
        } else {
            if (refresh) {
                fragment.orders.clear();
                fragment.adapter.getOrders().clear();
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.refreshLayout.refreshComplete();
            fragment.refreshLayout.setLoadMoreEnable(false);
        }
        fragment.updateEmptyView();
    }

    @Override
    public void onCacheLoaded(MKBaseObject obj) {
        // Handled like an unsuccessful load, except that the toast shows the message carried by
        // obj.
        fragment.dismissLoading();
        fragment.refreshLayout.refreshComplete();
        fragment.refreshLayout.setLoadMoreEnable(false);
        if (refresh) {
            fragment.orders.clear();
            fragment.adapter.getOrders().clear();
            fragment.adapter.notifyDataSetChanged();
        }
        ToastUtils.show(fragment.getActivity(), obj.getMessage());
    }

    @Override
    public void onFailure() {
        fragment.dismissLoading();
        fragment.refreshLayout.refreshComplete();
        fragment.refreshLayout.setLoadMoreEnable(false);
        if (refresh) {
            fragment.orders.clear();
            fragment.adapter.getOrders().clear();
            fragment.adapter.notifyDataSetChanged();
        }
        // getResources needs the fragment attached, so the toast is skipped once it has been
        // detached.
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
        }
    }
}
