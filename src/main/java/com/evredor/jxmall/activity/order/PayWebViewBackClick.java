package com.evredor.jxmall.activity.order;

import android.view.View;

/**
 * Steps back in WebView history; unlike the finish button, the activity stays open.
 */
class PayWebViewBackClick implements View.OnClickListener {
    final PayWebViewActivity payWebViewActivity;

    PayWebViewBackClick(PayWebViewActivity activity) {
        payWebViewActivity = activity;
    }

    @Override
    public void onClick(View view) {
        payWebViewActivity.webView.goBack();
    }
}
