/*
 * Passes a click to RetrievePasswordActivity.sendCodeIfValid and reads no input itself, so
 * whatever is checked before sending is up to that method.
 */
package com.evredor.jxmall.activity.setting;

import android.view.View;

class RetrievePasswordNextClickListener
implements View.OnClickListener {
    final RetrievePasswordActivity activity;

    RetrievePasswordNextClickListener(RetrievePasswordActivity retrievePasswordActivity) {
        this.activity = retrievePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.sendCodeIfValid();
    }
}
