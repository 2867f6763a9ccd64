/*
 * Click handler on the order detail screen that opens StoreHomeActivity for the order's store,
 * taking the store uuid from the order response the activity holds. That response must already be
 * loaded.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.store.StoreHomeActivity;

class StoreHomeEntryClick implements View.OnClickListener {
    final OrderDetailActivity orderDetailActivity;

    StoreHomeEntryClick(OrderDetailActivity activity) {
        orderDetailActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(orderDetailActivity, StoreHomeActivity.class);
        intent.putExtra("store_id", orderDetailActivity.orderResponse.getOrderMainModel().getStoreUuid());
        orderDetailActivity.startActivity(intent);
    }
}
