/*
 * Shows web content in a WebView under a title bar with back and close buttons. Intent extras
 * supply the title and the content. Load type 1, the default, treats the action extra as a URL;
 * any other value renders it as inline HTML. A loading indicator starts in onCreate and is hidden
 * by the chrome client when progress reaches 100. At that point the close button is shown only if
 * the WebView can go back.
 */
package com.evredor.jxmall.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.util.ToastUtils;

public class OnLineSerWebActivity extends BaseFragmentActivity {
    public static final String EXTRA_WEB_TITLE = "webTitle";
    private String pageTitle;

    public static final String EXTRA_WEB_ACTION_URL = "webActionUrl";
    private String actionUrl;
    public static final String EXTRA_LOAD_TYPE = "loadType";
    public static final int LOAD_TYPE_UNKNOWN = -1;
    public static final int LOAD_TYPE_URL = 1;

    public int loadType = LOAD_TYPE_URL;
    public static final String EXTRA_PRODUCT_MODEL = "productModel";
    WebView webView;

    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airline_webview);

        // findViews must run first, because initWebView dereferences webView and titleText.
        findViews();
        showLoading(false);
        initWebView();
        bindClickListeners();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    private void initWebView() {
        if (getIntent() != null) {
            pageTitle = getIntent().getStringExtra(EXTRA_WEB_TITLE);
            loadType = getIntent().getIntExtra(EXTRA_LOAD_TYPE, LOAD_TYPE_URL);
            actionUrl = getIntent().getStringExtra(EXTRA_WEB_ACTION_URL);

            if (loadType == LOAD_TYPE_URL) {
                webView.loadUrl(actionUrl);
            } else {
                // A null base URL makes the WebView use about:blank as the base, so relative links
                // inside the HTML do not resolve against any server.
                webView.loadDataWithBaseURL(null, actionUrl, "text/html", "utf-8", null);
            }

            titleText.setText(pageTitle);
            webView.setWebViewClient(new PageWebViewClient(this));
            WebSettings mWebSettings = webView.getSettings();
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setAllowContentAccess(true);
            mWebSettings.setAppCacheEnabled(false);
            mWebSettings.setBuiltInZoomControls(true);  // enable built-in zoom
            mWebSettings.setDisplayZoomControls(false); // hide zoom buttons
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setLoadWithOverviewMode(true);
            webView.setWebChromeClient(new ChromeClient());
            // LOAD_CACHE_ELSE_NETWORK serves cached resources even when expired and goes to the
            // network only when nothing is cached.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        } else {
            ToastUtils.show(this, "数据为空");
        }
    }

    private void findViews() {
        webView = (WebView) findViewById(R.id.webview);
        backButton = (ImageView) findViewById(R.id.back);
        closeButton = (ImageView) findViewById(R.id.close_back);
        titleText = (TextView) findViewById(R.id.title);
    }

    /**
     * An inner class, so it reads and updates the activity's views and pageTitle directly.
     */
    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress can report 100 more than once per page, for example after redirects. Each
            // report re-evaluates the close button against the current back history.
            if (newProgress == 100) {
                hideLoading();
                if (webView.canGoBack()) {
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    closeButton.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title fills the bar only when the title extra was null or blank after
            // trimming, so a supplied title always wins.
            if (pageTitle == null || pageTitle.trim().length() <= 0) {
                titleText.setText(title);
            }
        }
    }

}
