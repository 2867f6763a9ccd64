/*
 * Back button for WebViewActivity: it goes back one page while the WebView has history, and
 * otherwise finishes the activity.
 */
package com.evredor.jxmall.activity.common;

import android.view.View;

class WebViewBackListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewBackListener(WebViewActivity activity) {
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
