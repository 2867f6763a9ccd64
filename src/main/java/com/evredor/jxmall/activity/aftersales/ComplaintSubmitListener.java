/*
 * Validates the complaint form when submit is tapped and then starts submission. Name, phone and
 * reason are checked in that order, and the first failure focuses its field, shows a toast and
 * returns. With pictures chosen, imageRunnable runs first on a new thread and submission follows
 * from the upload result. Without pictures the complaint is submitted at once.
 */
package com.evredor.jxmall.activity.aftersales;

import android.text.TextUtils;
import android.view.View;

import com.evredor.sdk.util.ValidateUtils;
import com.evredor.sdk.util.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

class ComplaintSubmitListener implements View.OnClickListener {
    final ApplyForComplaintActivity activity;

    ComplaintSubmitListener(ApplyForComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Spaces are removed from name and phone and the reason is trimmed, so input made only of
        // spaces counts as empty.
        String name = activity.nameField.getText().toString().replaceAll(" ", "");
        String phone = activity.phoneField.getText().toString().replaceAll(" ", "");
        String reason = activity.reasonField.getText().toString().trim();
        // Each value is stored in complaint as soon as it passes, so a later failure leaves the
        // earlier fields already set.
        if (!TextUtils.isEmpty(name)) {
            activity.complaint.setPersonName(name);
        } else {
            activity.nameField.requestFocus();
            ToastUtils.show(activity, "请填写名称");
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            // A non-empty phone must also pass ValidateUtils.isPhoneNumber, and a wrong number
            // gets a toast different from the one for a missing number.
            if (ValidateUtils.isPhoneNumber(phone)) {
                activity.complaint.setMobile(phone);
            } else {
                activity.phoneField.requestFocus();
                ToastUtils.show(activity, "请填写正确的手机号码");
                return;
            }
        } else {
            activity.phoneField.requestFocus();
            ToastUtils.show(activity, "请填写手机号码");
            return;
        }
        if (!TextUtils.isEmpty(reason)) {
            activity.complaint.setComplainReason(reason);
        } else {
            activity.reasonField.requestFocus();
            ToastUtils.show(activity, "请填写投诉原因");
            return;
        }
        ArrayList<ImageItem> items = activity.chooseView.getSelImageList();
        if (items != null && items.size() > 0) {
            // The loading view is shown before the thread starts, and imageRunnable then runs
            // apart from the thread handling this click.
            activity.showLoading(false);
            Thread thread = new Thread(activity.imageRunnable);
            thread.start();
        } else {
            activity.submitComplaint();
        }
    }
}
