/*
 * Completes the complaint flow after the image upload. When "error" is "0", it copies the returned
 * names into complaint's image fields and submits. Otherwise it shows an upload-failed toast and
 * hides the loading view.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evredor.sdk.util.ToastUtils;

class ComplaintUploadResultHandler extends Handler {
    final ApplyForComplaintActivity activity;

    ComplaintUploadResultHandler(ApplyForComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        // A message with no "error" string, such as an empty message, goes to the failure branch.
        if (bundle != null && "0".equals(bundle.getString("error"))) {
            String[] names = bundle.getStringArray("imgNames");
            if (names != null && names.length > 0) {
                // Names fill image1 to image3 in order, chosen by array length; more than three
                // names sets none of them.
                if (names.length == 1) {
                    activity.complaint.setImage1(names[0]);
                }
                if (names.length == 2) {
                    activity.complaint.setImage1(names[0]);
                    activity.complaint.setImage2(names[1]);
                }
                if (names.length == 3) {
                    activity.complaint.setImage1(names[0]);
                    activity.complaint.setImage2(names[1]);
                    activity.complaint.setImage3(names[2]);
                }
                // Submits only when at least as many names arrived as pictures are selected, for
                // example 2 names for 2 pictures; otherwise nothing further happens.
                if (names.length >= activity.chooseView.getSelImageList().size()) {
                    activity.submitComplaint();
                }
            }
        } else {
            ToastUtils.show(activity, "上传失败");
            activity.hideLoading();
        }
        super.handleMessage(msg);
    }
}
