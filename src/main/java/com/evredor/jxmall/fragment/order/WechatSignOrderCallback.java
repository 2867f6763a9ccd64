/*
 * Counterpart of SignOrderCallback for startWeixinPay. On success it resets a preference flag and
 * passes the response's sign-order info on. Otherwise it toasts the HTTP error or the cached
 * message. Every path hides the loading indicator first.
 */
package com.evredor.jxmall.fragment.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderSuccessWechatResponse;
import com.evredor.sdk.util.PreferenceUtil;
import com.evredor.sdk.util.ToastUtils;

class WechatSignOrderCallback implements BusinessCallback {
    final PayTypeFragment fragment;

    WechatSignOrderCallback(PayTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        fragment.dismissLoading();
        OrderSuccessWechatResponse response = (OrderSuccessWechatResponse)object;
        // The wxpay_flag preference is written as "0" before startWeixinPay runs, so it is set
        // whenever that payment begins.
        PreferenceUtil.putString("wxpay_flag", "0");
        fragment.startWeixinPay(response.getSignOrderInfo());
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        fragment.dismissLoading();
        ToastUtils.show(fragment.getActivity(), object.getMessage());
    }

    @Override
    public void onFailure() {
        fragment.dismissLoading();
        ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
    }
}
