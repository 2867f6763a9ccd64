/*
 * Keeps link navigation inside the parameter page: each requested URL is loaded into the
 * fragment's own WebView, and returning true tells the WebView the load was handled.
 */
package com.evredor.jxmall.fragment.goods;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ParamterWebViewClient extends WebViewClient{

    final ProductParamterFragment fragment;

    ParamterWebViewClient(ProductParamterFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.paramterWebView.loadUrl(url);
        return true;
    }
}
