/*
 * Click handler on the order detail screen that shows the activity's contact dialog when the
 * store's customer service number in the held order response is non-empty, and otherwise shows a
 * toast.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class CustomerServiceCallClick implements View.OnClickListener {
    final OrderDetailActivity orderDetailActivity;

    CustomerServiceCallClick(OrderDetailActivity activity) {
        orderDetailActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Assumes getStoreComppanyInfoModel() is non-null; a null or empty number shows a toast instead.
        if (orderDetailActivity.orderResponse.getStoreComppanyInfoModel().getCustomerService() != null && orderDetailActivity.orderResponse.getStoreComppanyInfoModel().getCustomerService().length() > 0) {
            // OrderDetailActivity owns and builds the dialog; this class only shows it.
            orderDetailActivity.contactDialog.show();
        } else {
            com.evredor.sdk.util.ToastUtils.show(orderDetailActivity, "电话号码不能为空");
        }
    }
}
