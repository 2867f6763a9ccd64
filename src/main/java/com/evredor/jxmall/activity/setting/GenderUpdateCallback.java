/*
 * Receives the result of a gender update for ChangeGanderActivity and hides its loading view on
 * every outcome. Cached and failed results only show a toast; success returns a RESULT_OK intent
 * and closes the screen.
 */
package com.evredor.jxmall.activity.setting;

import android.app.Activity;
import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.mine.MineInfoActivity;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.SexUtil;
import com.evredor.sdk.util.ToastUtils;

class GenderUpdateCallback
implements BusinessCallback {
    final ChangeGanderActivity activity;
    /**
     * Stored at construction because onSuccess takes the gender from here, not from the reply
     * object.
     */
    final String gender;

    GenderUpdateCallback(ChangeGanderActivity changeGanderActivity, String gender) {
        this.activity = changeGanderActivity;
        this.gender = gender;
    }

    @Override
    public void onCacheLoaded(MKBaseObject mKBaseObject) {
        this.activity.hideLoading();
        ToastUtils.show(this.activity, mKBaseObject.getMessage());
    }

    @Override
    public void onFailure() {
        this.activity.hideLoading();
        ToastUtils.show(this.activity, this.activity.getResources().getString(R.string.http_error));
    }

    @Override
    public void onSuccess(MKBaseObject mKBaseObject) {
        this.activity.hideLoading();
        ToastUtils.show(this.activity, "\u4fee\u6539\u6210\u529f");
        Intent intent = new Intent(this.activity, MineInfoActivity.class);
        // The code is converted by SexUtil.getSexName before it is returned as the "sex" extra.
        intent.putExtra("sex", SexUtil.getSexName(this.gender));
        // setResult is called before finish because the result is handed back when the activity
        // finishes; if it were set afterwards it would not reach the caller.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
