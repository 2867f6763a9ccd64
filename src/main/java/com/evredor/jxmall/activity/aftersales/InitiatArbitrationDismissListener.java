/*
 * Closes the arbitration screen's reason dialog when the attached view is clicked, leaving the
 * shown reason unchanged.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class InitiatArbitrationDismissListener implements View.OnClickListener {

    final InitiatArbitrationActivity activity;

    InitiatArbitrationDismissListener(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reasonDialog.dismiss();
    }
}
