/*
 * Bridges the avatar upload result to ImageUploadHandler. It packs the image name and path, plus
 * an "error" flag of "0", into a Message on success. On failure or a cache-only result it sends
 * "1". The handler then updates the UI and triggers the save.
 */
package com.evredor.jxmall.activity.mine;

import android.os.Bundle;
import android.os.Message;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Image.UploadImageResponse;
import com.evredor.sdk.util.ToastUtils;

class MineInfoUploadCallback implements BusinessCallback{
    final MineInfoActivity activity;

    MineInfoUploadCallback(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        UploadImageResponse response = (UploadImageResponse)object;
        if (response != null) {
            Message message = new Message();
            Bundle b = new Bundle();
            // Only the first uploaded picture is used; the response must hold at least one entry.
            b.putString("image_name", response.getPics()[0].getImgName());
            b.putString("image_path", response.getPics()[0].getImgPath());
            // The handler tests this exact string, so "0" is what marks success.
            b.putString("error", "0");
            message.setData(b);
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        Message message = new Message();
        Bundle b = new Bundle();
        b.putString("error", "1");
        message.setData(b);
        activity.handler.sendMessage(message);
        // Cached results count as failed uploads: the handler still receives a message so it hides
        // the loader, and the toast explains why.
        ToastUtils.show(activity, "头像上传失败");
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        Bundle b = new Bundle();
        b.putString("error", "1");
        message.setData(b);
        activity.handler.sendMessage(message);
        ToastUtils.show(activity, "头像上传失败");
    }
}
