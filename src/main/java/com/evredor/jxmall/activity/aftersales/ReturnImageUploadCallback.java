/*
 * Merges the names pictureChooseView already holds with the names returned by the upload and
 * passes them to returnEditHandler. On success the array holds the held names first, followed by
 * each non-empty returned name packed after them. "tag" counts the returned names kept. A cached
 * result or a failure sends only "error" as "1", and the loading view is hidden first in each
 * case.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;
import android.os.Message;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Image.UploadImageResponse;
import com.evredor.sdk.util.Logger;

class ReturnImageUploadCallback implements BusinessCallback {
    final SalesReturnServiceEditActivity activity;

    ReturnImageUploadCallback(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject obj) {
        activity.hideLoading();
        UploadImageResponse response = (UploadImageResponse) obj;
        Logger.infoWithTag("publish response success =", response.toString());
        // Nothing is sent when the response holds no pictures.
        if (response.toString() != null && response.toString().length() > 0 &&
                response.getPics() != null && response.getPics().length > 0) {
            // The array is sized for every held name plus every returned picture, so slots for
            // skipped empty names stay null at the end.
            String[] imageUrls = new String[response.getPics().length + activity.pictureChooseView.getImageCount()];
            Bundle bundle = new Bundle();
            int i = 0;
            for (; i < activity.pictureChooseView.getImageCount(); i++) {
                imageUrls[i] = activity.pictureChooseView.getImgNames()[i];
            }
            int j = 0;
            // k steps over the returned pictures offset by the held count, p maps it back to an
            // index into getPics, and j advances only on a usable name. With 1 held name and 2
            // returned where the first is empty, the array is [held, second, null] and tag is 1.
            for (int k = activity.pictureChooseView.getImageCount(); k < response.getPics().length
                    + activity.pictureChooseView.getImageCount(); k++) {
                int p = k - activity.pictureChooseView.getImageCount();
                if (response.getPics()[p].getImgName() != null &&
                        response.getPics()[p].getImgName().length() > 0) {
                    imageUrls[activity.pictureChooseView.getImageCount() + j] = response.getPics()[p].getImgName();
                    j++;
                }
            }
            bundle.putInt("tag", j);
            bundle.putStringArray("imgNames", imageUrls);
            Message message = new Message();
            bundle.putString("error", "0");
            message.setData(bundle);
            activity.returnEditHandler.sendMessage(message);
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject obj) {
        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "失败");
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("error", "1");
        message.setData(bundle);
        activity.returnEditHandler.sendMessage(message);
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "失败");
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("error", "1");
        message.setData(bundle);
        activity.returnEditHandler.sendMessage(message);
    }
}
