/*
 * Ends an exchange completion request for ApplyForExchangeActivity. Every outcome re-enables the
 * commit button and hides the loading indicator. Success and cached replies show the server's
 * message, failure shows the network-error string, and only success finishes the activity.
 */
package com.evredor.jxmall.activity.aftersales;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

// Exchange completion callback.
class ExchangeFinishCallback implements BusinessCallback {

    final ApplyForExchangeActivity activity;

    ExchangeFinishCallback(ApplyForExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        activity.commitButton.setClickable(true);
        activity.hideLoading();
        ToastUtils.show(activity, response.getMessage());
        // Closing the activity is the only difference between the success and cached paths.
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
