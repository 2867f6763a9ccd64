/*
 * Turns an upload result message into the next step of an arbitration request: a success code with
 * image names submits the arbitration, and anything else shows a failure toast and hides the
 * loading view.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evredor.sdk.util.ToastUtils;

class ArbitrationUploadResultHandler extends Handler {

    final InitiatArbitrationActivity activity;

    ArbitrationUploadResultHandler(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle b = msg.getData();

        // Only the string "0" under the "error" key counts as success.
        if (b != null && b.getString("error").equals("0")) {
            String[] imgNames = b.getStringArray("imgNames");
            // An empty or missing name list ends the message with nothing submitted.
            if (imgNames != null && imgNames.length > 0) {
                activity.submitArbitration(imgNames);
            }
        } else {
            ToastUtils.show(activity, "上传失败");
            activity.hideLoading();
        }
        super.handleMessage(msg);
    }
}
