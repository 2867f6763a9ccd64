/*
 * Turns the result of the complaint image upload into a message for activity.handler. On success
 * it copies each returned picture name into a string array under "imgNames" and sets "error" to
 * "0". A cached result and a failure both send only "error" as "1". The loading view is hidden
 * first in every case, and the handler decides whether to submit.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;
import android.os.Message;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Image.UploadImageResponse;
import com.evredor.sdk.util.Logger;

class ComplaintUploadCallback implements BusinessCallback {
    final ApplyForComplaintActivity activity;

    ComplaintUploadCallback(ApplyForComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject obj) {
        activity.hideLoading();
        UploadImageResponse response = (UploadImageResponse) obj;
        Logger.infoWithTag("publish response success =", response.toString());
        // A message is sent only when the response holds at least one picture; with none, nothing
        // reaches the handler.
        if (response.toString() != null && response.toString().length() > 0 &&
                response.getPics() != null && response.getPics().length > 0) {
            String[] imageUrls = new String[response.getPics().length];
            Bundle bundle = new Bundle();
            // Slots keep the pictures' positions, so a null or empty name leaves a null at its
            // index. For example, three pictures with the middle one unnamed give a length-3 array
            // with index 1 null.
            for (int i = 0; i < response.getPics().length; i++) {
                if (response.getPics()[i].getImgName() != null &&
                        response.getPics()[i].getImgName().length() > 0) {
                    imageUrls[i] = response.getPics()[i].getImgName();
                }
            }
            bundle.putStringArray("imgNames", imageUrls);
            Message message = new Message();
            bundle.putString("error", "0");
            message.setData(bundle);
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject obj) {
        activity.hideLoading();
        // A cached upload result is handled the same way as a failure.
        Logger.infoWithTag("publish response failed =", "失败");
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("error", "1");
        message.setData(bundle);
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "失败");
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("error", "1");
        message.setData(bundle);
        activity.handler.sendMessage(message);
    }
}
