/*
 * Handles the result of submitting an after-sale application from RefundMoneyServiceEditActivity.
 * Every outcome re-enables the commit button and hides loading. On success it also posts an
 * "after_sales" KeyValue on the default EventBus for any subscribers, opens
 * AfterSaleAndRefundActivity and closes the editor; the cache and failure outcomes only show a
 * toast.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 *  申请售后提交回调
 */
class ApplySubmitCallback implements BusinessCallback {

    final RefundMoneyServiceEditActivity activity;

    ApplySubmitCallback(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        activity.commitButton.setClickable(true);
        activity.hideLoading();
        EventBus eventBus;
        ToastUtils.show(activity, "申请成功");
        KeyValue keyValue = new KeyValue("after_sales");
        eventBus = EventBus.getDefault();
        eventBus.post(keyValue);
        Intent intent = new Intent(activity, AfterSaleAndRefundActivity.class);
        intent.putExtra("refundType", 2);
        activity.startActivity(intent);
        // Finishing after starting the list screen removes the submitted form from the back stack.
        activity.finish();
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        activity.commitButton.setClickable(true);
        activity.hideLoading();
        // The toast shows whatever message the cached object carries.
        ToastUtils.show(activity, mkBaseObject.getMessage());
    }

    @Override
    public void onFailure() {
        activity.commitButton.setClickable(true);
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
