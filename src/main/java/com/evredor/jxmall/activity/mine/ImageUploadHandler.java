/*
 * Applies an avatar upload result on the handler's thread. MineInfoUploadCallback posts a bundle
 * whose "error" field is "0" on success. The handler then shows the new image, stores its path in
 * the locally saved user info, and asks the activity to save the image name on the server.
 */
package com.evredor.jxmall.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evredor.sdk.DataCenter.User.Model.UserInfoModel;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.Network.ImageLoaderHelper;

class ImageUploadHandler extends Handler {
    final MineInfoActivity activity;

    ImageUploadHandler(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        // The bundle must hold an "error" string; only "0" counts as success, and "1" skips
        // straight to hiding the loader.
        if (data != null && data.getString("error").equals("0")) {
            String name = data.getString("image_name");
            String path = data.getString("image_path");
            ImageLoaderHelper.getInstance().displayImageNoCheck(path, activity.avatarImage);
            UserInfoModel userInfo = UserApi.getUserInfoModel();
            if (userInfo != null) {
                userInfo.setImage(path);
                UserApi.saveUserInfo(userInfo);
            }
            activity.saveAvatar(name);
        }
        // Runs on both outcomes, so the loading indicator is always closed once the message is
        // handled.
        activity.hideLoading();
        super.handleMessage(msg);
    }
}
