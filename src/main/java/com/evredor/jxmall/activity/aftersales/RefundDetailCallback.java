/*
 * Loads a refund's after-sales record into the refund detail screen. onSuccess stores the response
 * on the activity, binds it, and feeds its log entries to the evidence adapter. The cache and
 * failure paths only hide loading and show a toast.
 */
package com.evredor.jxmall.activity.aftersales;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.AfterSales.Model.OrderAfterServiceLogModel;
import com.evredor.sdk.DataCenter.AfterSales.Model.ViewOrderAfterResponse;
import com.evredor.sdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class RefundDetailCallback implements BusinessCallback {

    final RefundMoneyDetailActivity activity;

    RefundDetailCallback(RefundMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject baseObject) {
        activity.hideLoading();
        ViewOrderAfterResponse response = (ViewOrderAfterResponse) baseObject;
        // The response is stored before bindData runs, so binding sees this result.
        activity.response = response;
        //绑定数据
        activity.bindData();
        // Logs are copied into a new list and the adapter is refreshed; with no logs, the adapter
        // keeps whatever it already held.
        if (activity.response.getLogList() != null && activity.response.getLogList().length > 0) {
            List<OrderAfterServiceLogModel> logModels = new ArrayList<>();
            for (int i = 0; i < activity.response.getLogList().length; i++) {
                logModels.add(activity.response.getLogList()[i]);
            }
            activity.evidenceAdapter.setLogs(logModels);
            activity.evidenceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject baseObject) {
        activity.hideLoading();
        ToastUtils.show(activity, baseObject.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
