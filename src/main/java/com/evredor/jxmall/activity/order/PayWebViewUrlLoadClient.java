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
        // loadType decides how the page's own content was loaded; a clicked link is always an
        // address, so it is loaded as a URL for every type.
        if (payWebViewActivity.loadType == 1) {
            payWebViewActivity.webView.loadUrl(url);
        } else {
            payWebViewActivity.webView.loadUrl(url);
        }

        // Returning true stops the WebView from also navigating on its own.
        return true;
    }
}
