package com.evredor.jxmall.activity.order;

import android.view.View;

/**
 * Steps back in WebView history, or closes the pay page when there is none.
 */
class PayWebViewBackClick implements View.OnClickListener {
    final PayWebViewActivity payWebViewActivity;

    PayWebViewBackClick(PayWebViewActivity activity) {
        payWebViewActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (payWebViewActivity.webView.canGoBack()) {
            payWebViewActivity.webView.goBack();
        } else {
            payWebViewActivity.finish();
        }
    }
}
