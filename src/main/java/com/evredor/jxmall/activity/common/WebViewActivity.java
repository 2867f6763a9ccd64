/*
 * Shows a web page or raw HTML under a title bar. onCreate finds the views and shows loading.
 * loadData then sets up the WebView, reads the title, load type and actionUrl from the intent and
 * loads them, after which the back and close buttons are wired. ProgressChromeClient hides loading
 * at full progress, shows the close button only while there is back history, and uses the page's
 * own title when none was passed. Page script can call startFunction through this activity,
 * exposed as android, and the hardware back key and link clicks stay within this WebView's
 * history.
 */
package com.evredor.jxmall.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.util.ToastUtils;

public class WebViewActivity extends BaseFragmentActivity {

	public static final String LOAD_TYPE_INTENT_KEY = "loadType";
	public static final String WEB_TITLE = "webTitle";
	public static final String WEB_ACTION_URL = "webActionUrl";
	public static final int LOAD_TYPE_URL = 1;
	public static final int LOAD_TYPE_CONTENT = -1;
	
	WebView webView;
	private ImageView backButton;
	private ImageView closeButton;
	private TextView titleView;

	public int  loadType = LOAD_TYPE_URL;
	private String title;
	private String actionUrl;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initViews();
		showLoading(false);
        loadData();
		bindListeners();
    }
	
    private void bindListeners() {
		backButton.setOnClickListener(new WebViewBackListener(this));
		closeButton.setOnClickListener(new WebViewCloseListener(this));
	}

	private void loadData(){
    	 if (getIntent() != null){
    		 WebSettings settings = webView.getSettings();
    		 settings.setJavaScriptEnabled(true);
    		 settings.setAllowContentAccess(true);
    		 settings.setAppCacheEnabled(false);
    		 //打开页面时， 自适应屏幕
    		 settings.setBuiltInZoomControls(true);
    		 settings.setDisplayZoomControls(false);
    		 settings.setUseWideViewPort(true);
    		 settings.setLoadWithOverviewMode(true);
    		 // Set before the first load so that page's progress and title callbacks are received.
    		 webView.setWebChromeClient(new ProgressChromeClient());
    		 webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    		 settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    		 title = getIntent().getStringExtra(WEB_TITLE);
    		 loadType = getIntent().getIntExtra(LOAD_TYPE_INTENT_KEY, LOAD_TYPE_URL);
    		 actionUrl = getIntent().getStringExtra(WEB_ACTION_URL);
    		 // Exposes this activity's @JavascriptInterface methods, here startFunction, to page
    		 // script under the name android.
    		 webView.addJavascriptInterface(this, "android");
    		 if (loadType == LOAD_TYPE_URL){
    			 webView.loadUrl(actionUrl);
    		 }else{
    			 // Any load type other than LOAD_TYPE_URL treats actionUrl as HTML markup with a
    			 // null base URL.
    			 webView.loadDataWithBaseURL(null, actionUrl, "text/html", "utf-8", null);
    		 }
    		 titleView.setText(title);
    		 // WebViewUrlClient keeps followed links inside this WebView, which builds the history
    		 // that the back button and key listener step through.
    		 webView.setWebViewClient(new WebViewUrlClient(this));
    		 webView.setOnKeyListener(new WebViewKeyListener(this));
    	 }else{
    		 ToastUtils.show(this, "数据为空");
    	 }
     }

	/**
	 * 页面加载进度与标题
	 */
	private class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// Waiting for 100 keeps the loading indicator up through partial progress.
			if(newProgress == 100){
				hideLoading();
				if(webView.canGoBack()){
					closeButton.setVisibility(View.VISIBLE);
				}else{
					closeButton.setVisibility(View.GONE);
				}
			}
		}
		@Override
		public void onReceivedTitle(WebView view, String web_title) {
			super.onReceivedTitle(view, web_title);
			// A non-blank title from the intent wins; a null or whitespace-only title is replaced
			// by the page's title.
			if(title==null||title.trim().length()<=0){
				titleView.setText(web_title);
			}
		}
	}
	
	private void initViews() {
		webView = (WebView) findViewById(R.id.webview);
		backButton = (ImageView) findViewById(R.id.back);
		closeButton = (ImageView) findViewById(R.id.close_back);
		titleView = (TextView) findViewById(R.id.title);
	}


	/**
	 * Both ids empty opens MainActivity. Any other pair, including a single empty id or a null,
	 * opens DetailActivity with both ids as extras.
	 */
	@JavascriptInterface public void startFunction(String item_uid, String promotion_item_uid) {
		if("".equals(item_uid)&&"".equals(promotion_item_uid)){
					startActivity(new Intent(WebViewActivity.this, MainActivity.class));
		}else{
					Intent intent = new Intent(WebViewActivity.this, DetailActivity.class);
					intent.putExtra("item_uid", item_uid);
					intent.putExtra("promotion_item_uid", promotion_item_uid);
					startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		if(webView!=null){
			// The WebView is destroyed before super.onDestroy so it is released together with the
			// activity.
			webView.destroy();
		}

		super.onDestroy();
	}
}
