/*
 * WebViewClient for the payment web page. onPageStarted watches http and https URLs, and when one
 * contains /pay/huiytWapPayReturn it opens PaySuccessActivity with the page's order id, its price
 * and pay_now "1", without closing the web page. shouldOverrideUrlLoading lets the WebView load
 * web links itself and sends every other scheme to an outside app through ACTION_VIEW.
 * Page-finished and error events only defer to the default WebViewClient behaviour.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evredor.sdk.util.ToastUtils;

class PayWebViewNavigationClient extends WebViewClient {
   final PayWebViewActivity payWebViewActivity;

    PayWebViewNavigationClient(PayWebViewActivity activity) {
        payWebViewActivity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The check runs when a page starts loading, so the success screen opens before the return
        // page has finished.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            if (url.contains("/pay/huiytWapPayReturn")) {
                Intent intent = new Intent(payWebViewActivity, PaySuccessActivity.class);
                intent.putExtra("order_id", payWebViewActivity.orderId);
                intent.putExtra("pay_now", "1");
                intent.putExtra("order_price", payWebViewActivity.orderPrice);
                payWebViewActivity.startActivity(intent);
            } else if (url.contains("/pay/huiytWapPayReturn")) {
                payWebViewActivity.openMyOrders();
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Non-web schemes are handed to other apps
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            // If no app handles the scheme, the user is told with a short message.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                payWebViewActivity.startActivity(intent);
            } catch (Exception exception) {
                ToastUtils.show(payWebViewActivity, "没有可以打开此支付链接的应用");
            }
            // Returning true stops the WebView from loading the URL itself, whether or not an app
            // was found.
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
