/*
 * Finishes the arbitration activity when the attached view is clicked, leaving the screen without
 * submitting anything.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class InitiatArbitrationCloseListener implements View.OnClickListener {

    final InitiatArbitrationActivity activity;

    InitiatArbitrationCloseListener(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
