/*
 * Runs on the looper that MineFragment's handler was created on. It takes the serialized
 * user-center response out of the message bundle, reloads recent products and then applies the
 * user info.
 */
package com.evredor.jxmall.fragment.mine;

import android.os.Handler;
import android.os.Message;

import com.evredor.sdk.DataCenter.User.Model.UserCenterResponse;

// Applies the user-center response posted by UserInfoCallback.
class MineHandler extends Handler {
    final MineFragment fragment;

    MineHandler(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            // If there is no "response" entry this yields null; updateUserInfo then returns early,
            // but refreshRecentItems still runs.
            UserCenterResponse result = (UserCenterResponse) msg.getData().getSerializable("response");
            fragment.refreshRecentItems();
            fragment.updateUserInfo(result);
            super.handleMessage(msg);
        }
    }
}
