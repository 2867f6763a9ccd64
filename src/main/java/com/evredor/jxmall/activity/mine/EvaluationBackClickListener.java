/*
 * Sends the evaluation screen back to the main view by calling the activity's backToMain on each
 * click.
 */
package com.evredor.jxmall.activity.mine;

import android.view.View;

class EvaluationBackClickListener implements View.OnClickListener{
    final MyEvaluationActivity activity;

    EvaluationBackClickListener(MyEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backToMain();
    }
}
