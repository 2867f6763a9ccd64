/*
 * Opens screens when an order group, one of its items or its store is tapped in the order list.
 * Order taps look up the order by groupPosition in the fragment's orders list. They start the
 * detail screen for a result with request code 101, so the result comes back to this fragment.
 * Store taps start the store home screen without asking for a result.
 */
package com.evredor.jxmall.fragment.order;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.order.OrderDetailActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.jxmall.adapter2.OrderGroupAdapter;

class OrderItemClickListener implements OrderGroupAdapter.GroupClickListener {
    final OrderListFragment fragment;

    OrderItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupClick(View view, int groupPosition) {
        // Open an order detail activity.
        Intent intent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
        intent.putExtra("order_id", fragment.orders.get(groupPosition).getOrderId());
        fragment.startActivityForResult(intent, 101);
    }

    @Override
    public void onGroupItemClick(View view, int groupPosition, int childPosition) {
        // Open an order detail activity.
        Intent intent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
        // Item taps send the order's uuid under the same order_id key that group taps fill with
        // getOrderId.
        intent.putExtra("order_id", fragment.orders.get(groupPosition).getUuid());
        fragment.startActivityForResult(intent, 101);
    }

    @Override
    public void onStoreClick(View view, int groupPosition, String storeId) {
        Intent intent = new Intent(fragment.getActivity(), StoreHomeActivity.class);
        intent.putExtra("store_id", storeId);
        fragment.startActivity(intent);
    }
}
