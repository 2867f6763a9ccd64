package com.evredor.jxmall.activity.order;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Routes every link through the activity's own load call.
 */
class PayWebViewUrlLoadClient extends WebViewClient {
    final PayWebViewActivity payWebViewActivity;

    PayWebViewUrlLoadClient(PayWebViewActivity activity) {
        payWebViewActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // loadType 1 treats the value as a URL; any other type renders the string itself as UTF-8
        // HTML with no base URL.
        if (payWebViewActivity.loadType == 1) {
            payWebViewActivity.webView.loadUrl(url);
        } else {
            payWebViewActivity.webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }

        // Returning true stops the WebView from also navigating on its own.
        return true;
    }
}
