/*
 * Opens the goods detail page for a tapped row in the order detail list. It looks up the product
 * uuid by position in the activity's loaded order response, so the response must be loaded and the
 * position must be in range.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;

import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.adapter2.OrderProductAdapter.ProductItemClickListener;

class OrderProductClickListener implements ProductItemClickListener {
    final OrderDetailActivity activity;
    OrderProductClickListener (OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        String uuid = activity.orderResponse.getDetailList()[position].getProductUuid();
        Intent detailIntent = new Intent(activity, DetailActivity.class);
        detailIntent.putExtra("item_uid", uuid);
        activity.startActivity(detailIntent);
    }
}
