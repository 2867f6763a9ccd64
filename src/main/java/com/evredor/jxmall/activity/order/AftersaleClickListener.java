/*
 * Routes a per-product after-sale tap on the order detail screen to one of three flows. The row
 * position picks the product from the activity's loaded order response. Action 1 and action 0 open
 * their edit screens directly, passing both the product and the order header. Any other action
 * first asks the server about existing complaints, and ComplaintCheckCallback finishes that flow.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.aftersales.AftersaleRefundActivity;
import com.evredor.jxmall.activity.aftersales.RefundMoneyServiceEditActivity;
import com.evredor.jxmall.adapter2.OrderProductAdapter.ProductActionListener;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;
import com.evredor.sdk.DataCenter.Order.OrderApi;

class AftersaleClickListener implements ProductActionListener {
    final OrderDetailActivity activity;
    AftersaleClickListener (OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductAction(View v, int action, int position, String orderUid) {
        // Requires orderResponse to be loaded and position to be within its detail list.
        OrderDetailModel orderModel = activity.orderResponse.getDetailList()[position];
        if (action == 1) {
            Intent intent = new Intent(activity, RefundMoneyServiceEditActivity.class);
            intent.putExtra("orderMainModel", activity.orderResponse.getOrderMainModel());
            intent.putExtra("orderModel", orderModel);
            activity.startActivity(intent);
        } else if (action == 0) {
            Intent intent = new Intent(activity, AftersaleRefundActivity.class);
            intent.putExtra("orderModel", orderModel);
            intent.putExtra("orderMainModel", activity.orderResponse.getOrderMainModel());
            activity.startActivity(intent);
        } else {
            // The loading indicator stays visible until one of ComplaintCheckCallback's three
            // methods hides it.
            activity.showLoading(false);
            OrderApi.checkOrderIsComplainted(orderModel.getUuid(), new ComplaintCheckCallback(this, orderModel));
        }
    }
}
