/*
 * Click listener that closes the payment web page outright, without first stepping back through
 * the WebView history.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class PayWebViewFinishClick implements View.OnClickListener {
    final PayWebViewActivity payWebViewActivity;

    PayWebViewFinishClick(PayWebViewActivity activity) {
        payWebViewActivity = activity;
    }

    @Override
    public void onClick(View view) {
        payWebViewActivity.finish();
    }
}
