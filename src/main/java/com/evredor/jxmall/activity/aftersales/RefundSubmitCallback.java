/*
 * Handles the result of submitting a refund from RefundMoneyServiceEditActivity. Every outcome
 * re-enables the commit button and hides loading. Success shows a toast and closes the screen, a
 * cached result shows its message, and a failure shows the shared network error string. Success
 * posts no event and opens no other screen.
 */
package com.evredor.jxmall.activity.aftersales;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

/**
 * 退款申请提交回调
 */
class RefundSubmitCallback implements BusinessCallback {

    final RefundMoneyServiceEditActivity activity;

    RefundSubmitCallback(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        activity.commitButton.setClickable(true);
        activity.hideLoading();
        ToastUtils.show(activity.context, "申请成功！");
        activity.finish();
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        activity.commitButton.setClickable(true);
        activity.hideLoading();
        ToastUtils.show(activity.context, mkBaseObject.getMessage());
    }

    @Override
    public void onFailure() {
        activity.commitButton.setClickable(true);
        activity.hideLoading();
        ToastUtils.show(activity.context, activity.getResources().getString(R.string.http_error));
    }
}
