/*
 * Handles the order-detail reply fetched on the payment screen and turns the order's state into
 * navigation. Every callback first hides the loading indicator, and a success also clears
 * payPending, the flag GoPayPayDataCallback sets before a payment hand-off. State 4 opens
 * PaySuccessActivity with the order id, the total and pay_now "1", then closes this screen. State
 * 1 toasts a failure and returns to the orders. Other states leave the screen as it is.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailResponse;
import com.evredor.sdk.util.ToastUtils;

class GoPayOrderDetailCallback implements BusinessCallback {
    final GoPayActivity goPayActivity;

    GoPayOrderDetailCallback(GoPayActivity activity) {
        goPayActivity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        goPayActivity.hideLoading();
        goPayActivity.payPending = false;
        OrderDetailResponse response = (OrderDetailResponse)object;
        if (response != null) {
            // The state arrives as a string, so a non-numeric value throws NumberFormatException
            // here.
            int state = Integer.valueOf(response.getOrderMainModel().getState());
            if (state == 4) {
                ToastUtils.show(goPayActivity, "支付成功");
                Intent intent = new Intent(goPayActivity, PaySuccessActivity.class);
                intent.putExtra("order_id", goPayActivity.orderId);
                intent.putExtra("pay_now", "1");
                intent.putExtra("order_price", goPayActivity.total);
                goPayActivity.startActivity(intent);
                goPayActivity.finish();
            }

            if (state == 1) {
                ToastUtils.show(goPayActivity, "支付失败");
                goPayActivity.returnToOrders();
                goPayActivity.finish();
            }
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        goPayActivity.hideLoading();
        ToastUtils.show(goPayActivity, object.getMessage());
    }

    @Override
    public void onFailure() {
        goPayActivity.hideLoading();
        ToastUtils.show(goPayActivity, goPayActivity.getResources().getString(R.string.http_error));
    }
}
