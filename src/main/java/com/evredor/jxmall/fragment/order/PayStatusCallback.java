/*
 * Reads the order-detail response fetched after a payment to tell the user whether it went
 * through. Success clears the fragment's waitingForResult flag and branches on the order's numeric
 * state. Failures and cached results only hide the loading indicator and show a toast.
 */
package com.evredor.jxmall.fragment.order;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.order.PaySuccessActivity;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailResponse;
import com.evredor.sdk.util.ToastUtils;

class PayStatusCallback implements BusinessCallback {
    final PayTypeFragment fragment;

    PayStatusCallback(PayTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        fragment.dismissLoading();
        fragment.waitingForResult = false;
        OrderDetailResponse response = (OrderDetailResponse) object;
        if (response != null) {
            // The state string is parsed as an integer, so a non-numeric state throws
            // NumberFormatException.
            int status = Integer.valueOf(response.getOrderMainModel().getState());
            // State 4 opens the success screen with the order uid, pay_now "1" and sumMoney. State
            // 1 toasts failure and calls openMyOrders. Any other state does nothing beyond
            // clearing the flag.
            if (status == 4) {
                // Pay successfully
                ToastUtils.show(fragment.getActivity(), "支付成功");
                Intent intent = new Intent(fragment.getActivity(), PaySuccessActivity.class);
                intent.putExtra("order_id", fragment.orderUid);
                intent.putExtra("pay_now", "1");
                intent.putExtra("order_price", fragment.sumMoney);
                fragment.startActivity(intent);
            } else if(status == 1) {
                // Pay unsuccessfully
                ToastUtils.show(fragment.getActivity(), "支付失败");
                fragment.openMyOrders();
            }
        }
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
