/*
 * Closes AirLineActivity at once on click, skipping any WebView history the back button would step
 * through.
 */
package com.evredor.jxmall.activity.common;

import android.view.View;

class AirLineCloseListener implements View.OnClickListener {
    final AirLineActivity activity;

    AirLineCloseListener(AirLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
