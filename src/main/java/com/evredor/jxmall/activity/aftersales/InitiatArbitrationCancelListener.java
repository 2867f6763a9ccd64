/*
 * Closes the arbitration screen's reason dialog when the attached view is clicked, without
 * changing the chosen reason.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class InitiatArbitrationCancelListener implements View.OnClickListener {

    final InitiatArbitrationActivity activity;

    InitiatArbitrationCancelListener(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reasonDialog.dismiss();
    }
}
