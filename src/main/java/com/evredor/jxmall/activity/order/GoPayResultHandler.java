/*
 * Handler for payment result messages posted with what 1, whose obj is the raw result string that
 * PayResult parses into a status. Status "9000" toasts success and opens PaySuccessActivity with
 * the order id, the total and pay_now "1". Statuses "8000", "6001" and every other status toast
 * their own message and then call returnToOrders.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evredor.sdk.util.PayResult;
import com.evredor.sdk.util.ToastUtils;

class GoPayResultHandler extends Handler {
    final GoPayActivity goPayActivity;

    GoPayResultHandler(GoPayActivity activity) {
        goPayActivity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                PayResult payResult = new PayResult((String)message.obj);
                payResult.parseResult();
                String payStatus = payResult.getResultStatus();
                if (TextUtils.equals(payStatus, "9000")) {
                    ToastUtils.show(goPayActivity, "支付成功");
                    Intent intent = new Intent(goPayActivity, PaySuccessActivity.class);
                    intent.putExtra("order_id", goPayActivity.orderId);
                    intent.putExtra("pay_now", "1");
                    intent.putExtra("order_price", goPayActivity.total);
                    goPayActivity.startActivity(intent);
                    // This break skips returnToOrders, so a success only leads to the success
                    // page.
                    break;
                } else if (TextUtils.equals(payStatus, "8000")) {
                    ToastUtils.show(goPayActivity, "支付结果确认中");
                } else if (TextUtils.equals(payStatus, "6001")) {
                    ToastUtils.show(goPayActivity, "支付取消");
                } else {
                    ToastUtils.show(goPayActivity, "支付失败");
                }

                goPayActivity.returnToOrders();
                break;
            // Messages with any other what value are ignored.
            default:
        }
    }
}
