/*
 * On tap, opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the success screen; if a
 * LoginActivity is already in the task, every screen above it is cleared.
 */
package com.evredor.jxmall.activity.login;

import android.content.Intent;
import android.view.View;

class RegisterSuccessClickListener implements View.OnClickListener {

    final RegisterSuccessActivity activity;

    RegisterSuccessClickListener(RegisterSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
