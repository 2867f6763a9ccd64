/*
 * Forwards a click to RetrievePasswordActivity.submitCode; the listener holds no state of its own
 * beyond the activity it was built with.
 */
package com.evredor.jxmall.activity.setting;

import android.view.View;

class RetrievePasswordClickListener
implements View.OnClickListener {
    final RetrievePasswordActivity activity;

    RetrievePasswordClickListener(RetrievePasswordActivity retrievePasswordActivity) {
        this.activity = retrievePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitCode();
    }
}
