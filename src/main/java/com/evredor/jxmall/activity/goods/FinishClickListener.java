/*
 * Closes FreeCombinationActivity when the bound view is clicked.
 */
package com.evredor.jxmall.activity.goods;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final FreeCombinationActivity activity;

    FinishClickListener(FreeCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
