/*
 * Acts on an upload result message for the refund edit screen. On success it stores the returned
 * image names and submits once every selected image is accounted for; otherwise it shows a failure
 * toast and hides loading.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evredor.sdk.util.ToastUtils;

class RefundUploadResultHandler extends Handler {

    final RefundMoneyServiceEditActivity activity;

    RefundUploadResultHandler(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle b = msg.getData();

        if (b != null && b.getString("error").equals("0")) {
            String[] imgNames = b.getStringArray("imgNames");
            int tag = b.getInt("tag");
            if (imgNames != null && imgNames.length > 0) {
                activity.saveModel.setImgName(imgNames);
            }
            // tag is compared with the selection size, e.g. three images with tag 3 submits while
            // tag 2 waits; editMethod 1 submits a refund, and any other value submits an
            // application.
            if (tag >= activity.evidenceChooseView.getSelImageList().size()) {
                if (activity.editMethod == 1) {
                    activity.submitRefund();
                } else {
                    activity.submitApply();
                }
            }
        } else {
            ToastUtils.show(activity.context, "上传失败");
            activity.hideLoading();
        }
        super.handleMessage(msg);
    }
}
