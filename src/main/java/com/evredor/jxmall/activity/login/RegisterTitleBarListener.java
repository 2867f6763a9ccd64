package com.evredor.jxmall.activity.login;

import com.evredor.sdk.View.TitleBar;

class RegisterTitleBarListener implements TitleBar.OnBackClickListener {

    final RegisterActivity activity;

    RegisterTitleBarListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        // Back in the title bar only closes the register screen.
        activity.finish();
    }
}
