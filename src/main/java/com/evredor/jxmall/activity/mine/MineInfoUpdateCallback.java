/*
 * Reports the outcome of the avatar save request. Each branch hides the loading indicator and then
 * shows a toast: a success text, the response message for cached results, or a failure text.
 */
package com.evredor.jxmall.activity.mine;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class MineInfoUpdateCallback implements BusinessCallback{
    final MineInfoActivity activity;

    MineInfoUpdateCallback(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        activity.hideLoading();
        ToastUtils.show(activity, "头像更新成功");
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        activity.hideLoading();
        ToastUtils.show(activity, object.getMessage());
    }

    /**
     * Network failure gives a fixed avatar-update failure toast, not the shared HTTP error string.
     */
    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, "头像更新失败");
    }
}
