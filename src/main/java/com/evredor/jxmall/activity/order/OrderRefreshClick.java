/*
 * Click listener for the order screen that only asks the activity to hide its promotion sheet.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class OrderRefreshClick implements View.OnClickListener {
    final OrderActivity orderActivity;

    OrderRefreshClick(OrderActivity activity) {
        orderActivity = activity;
    }

    @Override
    public void onClick(View view) {
        orderActivity.hidePromotionSheet();
    }
}
