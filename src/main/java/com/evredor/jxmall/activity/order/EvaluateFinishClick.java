/*
 * Click listener that closes the evaluation screen directly, without the confirm dialog that the
 * back listener shows when comments are pending.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class EvaluateFinishClick implements View.OnClickListener {
    final EvaluateActivity evaluateActivity;

    EvaluateFinishClick(EvaluateActivity activity) {
        evaluateActivity = activity;
    }

    @Override
    public void onClick(View view) {
        evaluateActivity.finish();
    }
}
