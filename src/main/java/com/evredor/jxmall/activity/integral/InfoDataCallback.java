package com.evredor.jxmall.activity.integral;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Model.IntegralResponse;
import com.evredor.sdk.util.ToastUtils;

class InfoDataCallback implements BusinessCallback {
    final IntergralInfoActivity activity;

    InfoDataCallback(IntergralInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        activity.hideLoading();
        IntegralResponse response = (IntegralResponse) object;
        activity.integrals = response.getVipclubIntegralList();
        activity.adapter.notifyDataSetChanged();
        activity.ptrFrame.refreshComplete();
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        activity.hideLoading();
        ToastUtils.show(activity, object.getMessage());
        activity.ptrFrame.refreshComplete();
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
        activity.ptrFrame.refreshComplete();
    }
}
