/*
 * Handles the title bar's right button on ChangeNicknameActivity: an empty nickname is refused
 * with a toast, otherwise the typed text goes to updateNickname.
 */
package com.evredor.jxmall.activity.setting;

import android.text.TextUtils;

import com.evredor.sdk.View.TitleBar;
import com.evredor.sdk.util.ToastUtils;

class NicknameSaveListener
implements TitleBar.OnRightClickListener {
    final ChangeNicknameActivity activity;

    NicknameSaveListener(ChangeNicknameActivity changeNicknameActivity) {
        this.activity = changeNicknameActivity;
    }

    @Override
    public void onRightClick() {
        // TextUtils.isEmpty counts only zero length as empty, so a name made of spaces passes.
        if (TextUtils.isEmpty(this.activity.nicknameEdit.getText().toString())) {
            ToastUtils.show(this.activity, "请输入昵称");
            return;
        }
        this.activity.updateNickname(this.activity.nicknameEdit.getText().toString());
    }
}
