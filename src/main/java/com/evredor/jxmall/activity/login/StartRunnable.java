/*
 * Opens WelcomeActivity and finishes StartActivity, so pressing back on the welcome screen does
 * not return to the start screen.
 */
package com.evredor.jxmall.activity.login;

import android.content.Intent;

class StartRunnable implements Runnable {

    final StartActivity activity;

    StartRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
