/*
 * Handles the result of a birthday save request. Each outcome first hides the loading indicator.
 * On success the new birthday is also copied into the activity's cached user model so later
 * pickers start from it.
 */
package com.evredor.jxmall.activity.mine;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class BirthdaySaveCallback implements BusinessCallback{
    final MineInfoActivity activity;
    final String birthday;

    BirthdaySaveCallback(MineInfoActivity activity, String birthday) {
        this.activity = activity;
        this.birthday = birthday;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        activity.hideLoading();
        // Both checks are needed: a null birthday would erase the cached value, and the model may
        // not have loaded yet.
        if (birthday != null && activity.userInfoModel != null) {
            activity.userInfoModel.setBirthday(birthday);
        }
        ToastUtils.show(activity, "修改成功");
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        // A cache-only result is treated as not saved and only shows the message that came with
        // it.
        activity.hideLoading();
        ToastUtils.show(activity, object.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
