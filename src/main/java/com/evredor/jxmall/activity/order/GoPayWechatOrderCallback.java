/*
 * Callback for the WeChat order request. On success it hides the loading indicator, stores
 * wxpay_flag "1" through PreferenceUtil, then passes the response's signed order info to
 * launchWeixinPay. Cached replies and failures also hide the indicator, then toast either the
 * server message or the http_error string.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderSuccessWechatResponse;
import com.evredor.sdk.util.PreferenceUtil;
import com.evredor.sdk.util.ToastUtils;

class GoPayWechatOrderCallback implements BusinessCallback {
    final GoPayActivity goPayActivity;

    GoPayWechatOrderCallback(GoPayActivity activity) {
        goPayActivity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        goPayActivity.hideLoading();
        OrderSuccessWechatResponse response = (OrderSuccessWechatResponse)object;
        PreferenceUtil.put("wxpay_flag", "1");
        goPayActivity.launchWeixinPay(response.getSignOrderInfo());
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
