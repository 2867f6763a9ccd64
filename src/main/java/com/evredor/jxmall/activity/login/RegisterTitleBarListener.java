/*
 * Finishes RegisterActivity when the title bar's left button is tapped, with no confirmation or
 * cleanup beforehand.
 */
package com.evredor.jxmall.activity.login;

import com.evredor.sdk.View.TitleBar;

class RegisterTitleBarListener implements TitleBar.OnLeftClickListener {

    final RegisterActivity activity;

    RegisterTitleBarListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }
}
