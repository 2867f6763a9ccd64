/*
 * Turns the payment-data reply for one order into a hand-off to a payment channel, chosen by the
 * payType fixed at construction. On success it hides loading, logs the raw pay data and sets the
 * activity's payPending flag, which GoPayOrderDetailCallback clears once the order state comes
 * back. Codes 20, 22 and 30 each store the order id under the preference key order_uid. They then
 * launch Allinpay's startPay, launchAlipay or launchWeixinOrder respectively.
 */
package com.evredor.jxmall.activity.order;

import android.util.Log;

import com.google.gson.Gson;
import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.AlipayOrder;
import com.evredor.sdk.DataCenter.Order.Model.AllinpayDataResponse;
import com.evredor.sdk.DataCenter.Order.WeixinPayOrder;
import com.evredor.sdk.util.PreferenceUtil;
import com.evredor.sdk.util.ToastUtils;

class GoPayPayDataCallback implements BusinessCallback {
    final int payType;
    final GoPayActivity goPayActivity;

    GoPayPayDataCallback(GoPayActivity activity, int payType) {
        goPayActivity = activity;
        this.payType = payType;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        goPayActivity.hideLoading();
        AllinpayDataResponse response = (AllinpayDataResponse)object;
        Log.i("payData", response.getPayData());
        goPayActivity.payPending = true;
        switch (payType) {
            case 20:
                PreferenceUtil.put("order_uid", goPayActivity.orderId);
                com.allinpay.appayassistex.APPayAssistEx.startPay(goPayActivity, response.getPayData(), "00", "com.evredor.jxmall.fileProvider");
                break;
            case 22:
                // For the Alipay and Weixin branches, the pay data is itself a JSON document,
                // which Gson parses into the SDK's order model before launch. Malformed JSON makes
                // fromJson throw.
                AlipayOrder alipayOrder = new Gson().fromJson(response.getPayData(), AlipayOrder.class);
                PreferenceUtil.put("order_uid", goPayActivity.orderId);
                goPayActivity.launchAlipay(alipayOrder);
                break;
            case 30:
                WeixinPayOrder weixinPayOrder = new Gson().fromJson(response.getPayData(), WeixinPayOrder.class);
                PreferenceUtil.put("order_uid", goPayActivity.orderId);
                goPayActivity.launchWeixinOrder(weixinPayOrder);
                break;
            default:
                // Any other code starts no payment, so payPending is reset rather than left
                // claiming a hand-off that never happened.
                goPayActivity.payPending = false;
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
