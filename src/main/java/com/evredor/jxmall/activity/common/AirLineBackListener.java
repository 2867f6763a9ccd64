/*
 * Back button for AirLineActivity: it steps back through the WebView's history while there is any,
 * and finishes the activity once there is none.
 */
package com.evredor.jxmall.activity.common;

import android.view.View;

class AirLineBackListener implements View.OnClickListener {
    final AirLineActivity activity;

    AirLineBackListener(AirLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
