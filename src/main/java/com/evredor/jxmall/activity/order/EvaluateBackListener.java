/*
 * Back button on the evaluation title bar. If any comment has been collected, it shows the
 * activity's confirm dialog; otherwise it closes the screen at once.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.sdk.View.TitleBar;

class EvaluateBackListener implements TitleBar.OnLeftClickListener {
    final EvaluateActivity evaluateActivity;

    EvaluateBackListener(EvaluateActivity activity) {
        evaluateActivity = activity;
    }

    @Override
    public void onLeftClick() {
        if (evaluateActivity.commentParams.size() > 0) {
            evaluateActivity.confirmDialog.show();
        }
        else {
            evaluateActivity.finish();
        }
    }
}
