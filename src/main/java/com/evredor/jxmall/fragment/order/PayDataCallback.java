/*
 * Takes the server's payment data for the chosen pay type and hands it to the matching payment
 * client. On success the fragment is marked as waiting for a payment result and the order uid is
 * saved to preferences. Failures and cached results only hide the loading indicator and show a
 * toast.
 */
package com.evredor.jxmall.fragment.order;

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

class PayDataCallback implements BusinessCallback {
    final PayTypeFragment payFragment;
    final int payType;

    PayDataCallback(PayTypeFragment payFragment, int payType) {
        this.payFragment = payFragment;
        this.payType = payType;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        payFragment.dismissLoading();
        AllinpayDataResponse response = (AllinpayDataResponse) object;
        Log.i("payData", response.getPayData());
        // Set before the switch so every started payment leaves the flag true; only the default
        // branch clears it again.
        payFragment.waitingForResult = true;
        switch (payType) {
            case 20: {
                PreferenceUtil.putString("order_uid", payFragment.orderUid);
                // Pay type 20 passes the raw payData string straight to the Allinpay assistant.
                com.allinpay.appayassistex.APPayAssistEx.startPay(payFragment.getActivity(), response.getPayData(), "00",
                        "com.evredor.jxmall.fileProvider");
                break;
            }
            case 30: {
                // Pay types 30 and 22 parse payData as JSON into a client order object, and
                // malformed JSON makes Gson throw here.
                WeixinPayOrder orderInfo = new Gson().fromJson(response.getPayData(), WeixinPayOrder.class);
                PreferenceUtil.putString("order_uid", payFragment.orderUid);
                payFragment.startWeixinOrder(orderInfo);
                break;
            }
            case 22: {
                AlipayOrder orderInfo = new Gson().fromJson(response.getPayData(), AlipayOrder.class);
                payFragment.startAlipay(orderInfo);
                PreferenceUtil.putString("order_uid", payFragment.orderUid);
                break;
            }
            default: {
                // Any other pay type starts nothing, so the waiting flag is cleared again and no
                // uid is saved.
                payFragment.waitingForResult = false;
                break;
            }
        }

    }

    @Override
    public void onFailure() {
        payFragment.dismissLoading();
        ToastUtils.show(payFragment.getActivity(), payFragment.getResources().getString(R.string.http_error));
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        payFragment.dismissLoading();
        ToastUtils.show(payFragment.getActivity(), object.getMessage());
    }
}
