/*
 * Passes a click straight on to RetrievePasswordDoneActivity.submitNewPassword, so that method
 * decides the whole effect of the click.
 */
package com.evredor.jxmall.activity.setting;

import android.view.View;

class RetrievePasswordDoneClickListener
implements View.OnClickListener {
    final RetrievePasswordDoneActivity activity;

    RetrievePasswordDoneClickListener(RetrievePasswordDoneActivity retrievePasswordDoneActivity) {
        this.activity = retrievePasswordDoneActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitNewPassword();
    }
}
