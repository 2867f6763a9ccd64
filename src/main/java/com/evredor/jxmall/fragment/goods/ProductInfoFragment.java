/*
 * Shows the product description as HTML in a WebView. Content may arrive before or after the view
 * exists. setHtml always stores it and loads it at once when the WebView is ready, and
 * onActivityCreated loads whatever was stored earlier. The order of the two calls therefore does
 * not matter.
 */
package com.evredor.jxmall.fragment.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragment;
import com.lzy.widget.vertical.VerticalWebView;

/**
 * 详情页
 *
 */
@SuppressLint("ValidFragment")
public class ProductInfoFragment extends BaseFragment {

    private VerticalWebView webView;
    /**
     * An empty value means nothing to show yet; setHtml never stores null or an empty string, so
     * earlier content is kept.
     */
    private String htmlContent = "";

    public ProductInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_info, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWebView();
        // Covers setHtml having been called before the view existed, when loadHtml had no WebView
        // to load into.
        if(htmlContent.length() > 0){
            loadHtml();
        }
    }

    /**
     * Later setting calls replace earlier ones. The cache mode set at the end,
     * LOAD_CACHE_ELSE_NETWORK, uses a cached copy even when it has expired and goes to the network
     * only when none exists.
     */
    private void initWebView() {
        webView = (VerticalWebView) getView().findViewById(R.id.webview);
        //设置WebSettings属性
        WebSettings settings = webView.getSettings();
        //Enable JavaScript
        settings.setJavaScriptEnabled(true);
        //Enable Content Provider
        settings.setAllowContentAccess(true);
        //Disable Cache
        settings.setAppCacheEnabled(false);
        // Zoom controls end up enabled, since setBuiltInZoomControls(true) further down replaces
        // this value.
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        //Hide Zoom Controls
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        //Set Default Encoding
        settings.setDefaultTextEncodingName("utf-8");
        //Allow PinchZoom
        settings.setSupportZoom(true);
        //Enable Zoom
        settings.setBuiltInZoomControls(true);
        //Set Content Width Screen
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //使用自己的WebChromeClient
        webView.setWebChromeClient(new ProgressChromeClient());
        //优先使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    /**
     * Sets html.
     *
     * @param content the content
     */
    public void setHtml(String content){
        if(content != null && content.length() > 0){
            htmlContent = content;
            loadHtml();
        }
    }

    private void loadHtml(){
        // The guard makes a call before initWebView a no-op; the content is then loaded from
        // htmlContent in onActivityCreated.
        if(webView != null){
            // A null base URL leaves relative links and images in the HTML with nothing to resolve
            // against.
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        }
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }
}
