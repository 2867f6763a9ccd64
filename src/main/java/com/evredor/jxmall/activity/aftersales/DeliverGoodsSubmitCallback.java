/*
 * Ends a deliver-goods submission in DeliverGoodsActivity. Each of the three outcomes makes the
 * commit button clickable again and hides the loading indicator, so the user can retry after a
 * cached or failed reply. Only success shows a fixed confirmation and finishes the activity.
 */
package com.evredor.jxmall.activity.aftersales;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

// Deliver-goods info submission callback.
class DeliverGoodsSubmitCallback implements BusinessCallback {

    final DeliverGoodsActivity activity;

    DeliverGoodsSubmitCallback(DeliverGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {

        activity.commitButton.setClickable(true);
        activity.hideLoading();
        ToastUtils.show(activity, "发货成功");
        activity.finish();

    }

    @Override
    public void onCacheLoaded(MKBaseObject response) {
        activity.commitButton.setClickable(true);
        activity.hideLoading();
        // A cached reply counts as not submitted: the form stays open and shows the server's
        // message.
        ToastUtils.show(activity, response.getMessage());
    }

    @Override
    public void onFailure() {
        activity.commitButton.setClickable(true);
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }

}
