/*
 * Keeps every navigation inside WebViewActivity's WebView by loading the requested URL itself and
 * returning true, so no other app handles it.
 */
package com.evredor.jxmall.activity.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewUrlClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        activity.webView.loadUrl(url);

        return true;
    }
}
