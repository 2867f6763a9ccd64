/*
 * Ends the exchange submission for ApplyForExchangeActivity. Every outcome re-enables the commit
 * button and hides the loading indicator. On success it shows the server's message, opens
 * AfterSaleAndRefundActivity and finishes; cached and failed replies keep the form open and show a
 * toast.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

// Exchange submit callback.
class ExchangeSubmitCallback implements BusinessCallback {

    final ApplyForExchangeActivity activity;

    ExchangeSubmitCallback(ApplyForExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        activity.commitButton.setClickable(true);
        activity.hideLoading();
        ToastUtils.show(activity, response.getMessage());
        // 提交成功跳转至售后详情页面
        Intent intent = new Intent(activity, AfterSaleAndRefundActivity.class);
        intent.putExtra("refundType", 3);
        activity.startActivity(intent);
        // Finishing after startActivity removes the form from the back stack, so pressing Back on
        // the after-sales page does not return to it.
        activity.finish();
    }

    @Override
    public void onCacheLoaded(MKBaseObject response) {
        activity.commitButton.setClickable(true);
        activity.hideLoading();
        ToastUtils.show(activity, response.getMessage());
    }

    @Override
    public void onFailure() {
        activity.commitButton.setClickable(true);
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }

}
