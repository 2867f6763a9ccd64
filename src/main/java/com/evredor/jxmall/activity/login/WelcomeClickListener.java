/*
 * Lets the user skip the welcome screen: a tap on the bound view calls goToMain on
 * WelcomeActivity.
 */
package com.evredor.jxmall.activity.login;

import android.view.View;

class WelcomeClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    WelcomeClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goToMain();
    }
}
