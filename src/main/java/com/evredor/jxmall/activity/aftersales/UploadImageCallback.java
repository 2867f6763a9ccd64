/*
 * Converts an arbitration image upload result into a Message for activity.handler, using the keys
 * ArbitrationUploadResultHandler reads: "error" "0" with an "imgNames" array on success, and
 * "error" "1" on a cached result or a failure.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;
import android.os.Message;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Image.UploadImageResponse;
import com.evredor.sdk.util.Logger;

class UploadImageCallback implements BusinessCallback {

    final InitiatArbitrationActivity activity;

    UploadImageCallback(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject baseObject) {
        // Loading is hidden here on every path, before the handler runs.
        activity.hideLoading();
        UploadImageResponse response = (UploadImageResponse) baseObject;
        Logger.infoWithTag("publish response success =", response.toString());
        // When the response holds no pictures, no message is sent at all, so the handler takes
        // neither its success path nor its failure path.
        if (response.toString() != null && response.toString().length() > 0 && response.getPics() != null && response.getPics().length > 0) {
            // The name array matches the picture count; a picture with a null or empty name leaves
            // null at its index, e.g. three pictures with the second unnamed give [name, null,
            // name].
            String[] imgName = new String[response.getPics().length];
            Bundle b = new Bundle();
            for (int i = 0; i < response.getPics().length; i++) {
                if (response.getPics()[i].getImgName() != null && response.getPics()[i].getImgName().length() > 0) {
                    imgName[i] = response.getPics()[i].getImgName();
                }
            }
            b.putStringArray("imgNames", imgName);
            Message msg = new Message();
            b.putString("error", "0");
            msg.setData(b);
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject baseObject) {
        // A cached result is treated as a failed upload.
        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "失败");
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putString("error", "1");
        msg.setData(b);
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "失败");
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putString("error", "1");
        msg.setData(b);
        activity.handler.sendMessage(msg);
    }
}
