/*
 * Shows a payment page in a WebView, either loading a URL or rendering HTML that arrives in the
 * same extra, depending on the load type. onCreate finds the views, shows loading, reads the
 * intent and configures the WebView, then binds the back and close buttons. The chrome client
 * hides loading once the page reaches full progress.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.util.ToastUtils;

public class PayWebViewActivity extends BaseFragmentActivity {

    private ImageView backButton;
    private ImageView closeButton;
    WebView webView;
    WebSettings settings;
    private TextView titleView;
    private String webTitle;
    private String webActionUrl;
    /**
     * ORDER_ID_EXTRA and ORDER_PRICE_EXTRA have the same values as PaySuccessActivity's keys.
     */
    public static final String LOAD_TYPE_EXTRA = "loadType";
    public static final String WEB_TITLE_EXTRA = "webTitle";
    public static final String WEB_ACTION_URL_EXTRA = "webActionUrl";
    public static final String ORDER_ID_EXTRA = "order_id";
    public static final String ORDER_PRICE_EXTRA = "order_price";
    public static final int LOAD_TYPE_URL = 1;
    /**
     * Any load type other than LOAD_TYPE_URL takes the HTML path, not only this value.
     */
    public static final int LOAD_TYPE_HTML = -1;

    public int loadType = LOAD_TYPE_URL;
    private static final String WEB_CACHE_DIR = "/webcache";

    String orderId;
    String orderPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViews();
        // Loading is shown before the page starts and is hidden by ProgressWebChromeClient at
        // progress 100.
        showLoading(false);
        setupWebView();
        bindClickListeners();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(new PayWebViewBackClick(PayWebViewActivity.this));
        closeButton.setOnClickListener(new PayWebViewFinishClick(PayWebViewActivity.this));
    }

    private void setupWebView() {

        if (getIntent() != null) {
            webTitle = getIntent().getStringExtra(WEB_TITLE_EXTRA);
            loadType = getIntent().getIntExtra(LOAD_TYPE_EXTRA, LOAD_TYPE_URL);
            webActionUrl = getIntent().getStringExtra(WEB_ACTION_URL_EXTRA);
            orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);
            orderPrice= getIntent().getStringExtra(ORDER_PRICE_EXTRA);
            if (loadType == LOAD_TYPE_URL) {
                webView.loadUrl(webActionUrl);
            } else {
                // 其他加载方式下 webActionUrl 为 HTML 内容
                webView.loadDataWithBaseURL(null, webActionUrl, "text/html", "utf-8", null);
            }
            titleView.setText(webTitle);
            // This client is replaced by the navigation client set at the end of this method.
            webView.setWebViewClient(new PayWebViewUrlLoadClient(PayWebViewActivity.this));
        } else {
            ToastUtils.show(PayWebViewActivity.this, "数据为空");
            // Returning here skips every setting below, including JavaScript and the chrome
            // client.
            return;
        }
        WebSettings settings = webView.getSettings();
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Cache mode is set again later; the final value, LOAD_CACHE_ELSE_NETWORK, is the one the
        // WebView keeps.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String cacheDirPath = getFilesDir().getAbsolutePath() + WEB_CACHE_DIR;          //设置缓存路径
        settings.setDatabasePath(cacheDirPath);
        settings.setAppCachePath(cacheDirPath);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        //缩放设置
        settings.setBuiltInZoomControls(true);//设置可缩放
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许地理定位等web api
        settings.setGeolocationEnabled(true);
        //允许访问内容提供者
        settings.setAllowContentAccess(true);
        //关闭应用缓存
        settings.setAppCacheEnabled(false);


        settings.setBuiltInZoomControls(true);
        // Keeps pinch zoom from setBuiltInZoomControls but hides the on-screen zoom buttons.
        settings.setDisplayZoomControls(false);
        // A wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);


        // The progress and title callbacks below come only from a WebChromeClient.
        webView.setWebChromeClient(new ProgressWebChromeClient());

        // 优先使用缓存:
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The field is initialised when the activity is constructed, so it is non-null by the time
        // onCreate runs.
        webView.setWebViewClient(this.webViewClient);
    }

    WebViewClient webViewClient = new PayWebViewNavigationClient(PayWebViewActivity.this);

    private class ProgressWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only progress 100 hides the loading indicator; earlier values change nothing.
            if (newProgress == 100) {
                hideLoading();
                // 网页可以后退时显示关闭按钮
                if (webView.canGoBack()) {
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    closeButton.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // After the default handling, a passed title that is null or only whitespace is
            // replaced by the page's own title.
            super.onReceivedTitle(view, title);
            // 未传入标题时使用网页标题
            if(webTitle == null || webTitle.trim().length() <= 0){titleView.setText(title);}

        }
    }

    private void findViews() {
        webView = (WebView) findViewById(R.id.webview);
        backButton = (ImageView) findViewById(R.id.back);
        closeButton = (ImageView) findViewById(R.id.close_back);
        titleView = (TextView) findViewById(R.id.title);
    }

    /**
     * Package-visible helper that opens the order list with order type "1" without finishing this
     * screen.
     */
    final void openMyOrders() {
        Intent intent = new Intent(PayWebViewActivity.this, MyOrderActivity.class);
        intent.putExtra("order_type", 1 + "");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy(); the null check covers a view that was
        // never found.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
