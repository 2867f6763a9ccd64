/*
 * Click handler that only dismisses the evaluation screen's confirm dialog, so no evaluation is
 * sent from here.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class EvaluateDismissListener implements View.OnClickListener {
    final EvaluateActivity activity;
    EvaluateDismissListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
