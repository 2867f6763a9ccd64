/*
 * Finishes RegisterForPasswordActivity when the title bar's left button is tapped, which returns
 * to the previous screen on the back stack.
 */
package com.evredor.jxmall.activity.login;

import com.evredor.sdk.View.TitleBar;

class RegisterPasswordTitleBarListener implements TitleBar.OnLeftClickListener {

    final RegisterForPasswordActivity activity;

    RegisterPasswordTitleBarListener(RegisterForPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }
}
