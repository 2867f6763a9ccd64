/*
 * Opens the nickname editor, prefilled with the cached nickname or an empty string, and waits for
 * its result under the nickname request code.
 */
package com.evredor.jxmall.activity.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.setting.ChangeNicknameActivity;

class NicknameClickListener implements View.OnClickListener{
    final MineInfoActivity activity;

    NicknameClickListener(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ChangeNicknameActivity.class);
        // A missing model, a null nickname and an empty one all send "", so the editor always
        // receives a non-null string.
        if (activity.userInfoModel != null && activity.userInfoModel.getNickName() != null && activity.userInfoModel.getNickName().length() > 0) {
            intent.putExtra("nickname", activity.userInfoModel.getNickName());
        } else {
            intent.putExtra("nickname", "");
        }
        activity.startActivityForResult(intent, MineInfoActivity.REQUEST_NICKNAME);
    }
}
