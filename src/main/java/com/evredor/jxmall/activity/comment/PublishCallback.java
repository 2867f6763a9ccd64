/*
 * Handles the result of the final comment submission. Every outcome hides the loading indicator
 * and shows a toast, and only success opens MyEvaluationActivity.
 */
package com.evredor.jxmall.activity.comment;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.mine.MyEvaluationActivity;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class PublishCallback implements BusinessCallback {
    final PublishCommentActivity activity;

    PublishCallback(PublishCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        activity.hideLoading();
        ToastUtils.show(activity.context, "评论成功!");
        // The comment screen is not finished here, so it stays on the back stack.
        Intent intent = new Intent(activity, MyEvaluationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCacheLoaded(MKBaseObject obj) {
        activity.hideLoading();
        ToastUtils.show(activity, obj.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
