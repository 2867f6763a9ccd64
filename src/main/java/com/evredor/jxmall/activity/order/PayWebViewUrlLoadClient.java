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
        // A clicked link is always an address, whatever loadType the page's own content had.
        payWebViewActivity.webView.loadUrl(url);

        // Returning true stops the WebView from also navigating on its own.
        return true;
    }
}
