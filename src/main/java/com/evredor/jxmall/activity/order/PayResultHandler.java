/*
 * Turns payment results posted as messages into feedback on the order detail screen. Only messages
 * whose what is 1 are handled; their obj must be the raw result string, which PayResult parses
 * into a status code. Success opens the pay success screen, and other statuses only show a toast.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evredor.sdk.util.PayResult;
import com.evredor.sdk.util.ToastUtils;

class PayResultHandler extends Handler {
    final OrderDetailActivity activity;
    PayResultHandler(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parseResult();
                String resultStatus = payResult.getResultStatus(); // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show(activity, "支付成功");
                    Intent intent = new Intent(activity, PaySuccessActivity.class);
                    intent.putExtra(PaySuccessActivity.ORDER_ID_EXTRA, activity.orderIdArg);
                    // A pay-now flag of "0" makes the success screen's back key open this order's
                    // detail rather than the order list.
                    intent.putExtra(PaySuccessActivity.PAY_NOW_EXTRA, "0");
                    intent.putExtra(PaySuccessActivity.ORDER_PRICE_EXTRA, activity.orderResponse.getOrderMainModel().getPayMoney());
                    activity.startActivity(intent);
                } else {
                    // Codes 8000 and 6001 get their own messages; any other code, including null,
                    // is shown as a failure.
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show(activity, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show(activity, "支付取消");
                    } else {
                        ToastUtils.show(activity, "支付失败");
                    }
                }
                break;
            default:
                break;
        }
    }
}
