/*
 * Turns payment result messages for OrderListFragment into user feedback. A message with what 1
 * carries a result string that PayResult parses; a success status toasts and opens
 * PaySuccessActivity for the order, other statuses only toast, and any other what value is
 * ignored.
 */
package com.evredor.jxmall.fragment.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evredor.jxmall.activity.order.PaySuccessActivity;
import com.evredor.sdk.util.PayResult;
import com.evredor.sdk.util.ToastUtils;

class PayResultHandler extends Handler {
    final OrderListFragment fragment;

    PayResultHandler(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj must be a String here, or the cast fails.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parseResult();
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show(fragment.getActivity(), "支付成功");
                    Intent intent = new Intent(fragment.getActivity(), PaySuccessActivity.class);
                    // orderId and orderPrice are read from the fragment when the message is
                    // handled, not when payment started; pay_now is sent as "0".
                    intent.putExtra("order_id", fragment.orderId);
                    intent.putExtra("pay_now", "0");
                    intent.putExtra("order_price", fragment.orderPrice);
                    fragment.startActivity(intent);
                } else {
                    // “8000” 代表支付结果还在确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show(fragment.getActivity(), "支付结果确认中");
                    } else {
                        // “6001” 代表支付取消，其他值为支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show(fragment.getActivity(), "支付取消");
                        } else {
                            ToastUtils.show(fragment.getActivity(), "支付失败");
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
