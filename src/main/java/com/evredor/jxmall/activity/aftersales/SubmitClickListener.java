/*
 * Starts the arbitration submission through the activity's submit method when the attached view is
 * clicked.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final InitiatArbitrationActivity activity;

    SubmitClickListener(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
