/*
 * Hosts a web page for an airline booking flow. onCreate finds the views and sets up the WebView,
 * then shows loading. loadData then reads the intent extras and loads either a URL, with the
 * serialized model appended as the reqParam query value, or raw HTML. Finally the back and close
 * buttons are wired. PageClient records each starting page in pageUrl, shows the close button only
 * when there is back history, and hides loading when a load finishes or fails. Page script reaches
 * Java through JsBridge under the name interation, and file inputs park a WebView callback in
 * uploadMessage or uploadMessageArray until onActivityResult answers it.
 */
package com.evredor.jxmall.activity.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.utils.ActionRouter;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.DataCenter.Store.Model.AirLinesModel;
import com.evredor.sdk.util.GsonUtils;
import com.evredor.sdk.util.ToastUtils;

public class AirLineActivity extends BaseFragmentActivity {

	/**
	 * Pending single-Uri callback. startFileChooser sets it, and it is cleared once a successful
	 * result for REQUEST_CODE_FILE_CHOOSER is delivered.
	 */
	public ValueCallback<Uri> uploadMessage;
	/**
	 * Pending Uri-array callback. onShowFileChooser sets it, and it is cleared once a successful
	 * result for REQUEST_CODE_IMAGE_CHOOSER is delivered.
	 */
	public ValueCallback<Uri[]> uploadMessageArray;
	/**
	 * The request code tells onActivityResult which pending callback to answer; any code other
	 * than this one is answered through uploadMessageArray.
	 */
	public static final int REQUEST_CODE_FILE_CHOOSER = 1;
	public static final int REQUEST_CODE_IMAGE_CHOOSER = 2;
	/**
	 * Appended to the app's internal files directory to form the shared database and app cache
	 * path.
	 */
	private static final String CACHE_DIR_NAME = "/webcache";
	
	public static final String LOAD_TYPE_INTENT_KEY = "loadType";
	public static final String WEB_TITLE = "webTitle";
	public static final String WEB_ACTION_URL = "webActionUrl";
	public static final String WEB_PARAM = "webParam";
	public static final int LOAD_TYPE_URL = 1;
	/**
	 * loadData treats any loadType other than LOAD_TYPE_URL as this mode, in which actionUrl holds
	 * HTML markup rather than an address.
	 */
	public static final int LOAD_TYPE_CONTENT = -1;
	
	WebView webView;
	private ImageView backButton;
	private ImageView closeButton;
	private TextView titleView;
	
	WebSettings webSettings;
	public int  loadType = LOAD_TYPE_URL;
	private String title;
	String actionUrl;
	/**
	 * Serializable request data taken from the intent. AirLineSessionCallback writes the session
	 * id and token into it before reloading the page.
	 */
	AirLinesModel model;
	/** The page shown, as its load started: the bridge answers only a page on actionUrl's host. */
	volatile String pageUrl = "";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_airline);
        initViews();
		// The indicator goes up before loadData starts the page; PageClient takes it down on
		// finish or error.
		showLoading(false);
        // initViews must run first, because loadData uses the webView and titleView it finds.
        loadData();
		bindListeners();
    }
	
    private void bindListeners() {
		backButton.setOnClickListener(new AirLineBackListener(this));
		closeButton.setOnClickListener(new AirLineCloseListener(this));
	}

	private void loadData(){
    	 if (getIntent() != null){
    		 title = getIntent().getStringExtra(WEB_TITLE);
    		 loadType = getIntent().getIntExtra(LOAD_TYPE_INTENT_KEY, LOAD_TYPE_URL);
    		 actionUrl = getIntent().getStringExtra(WEB_ACTION_URL);
    		 model = (AirLinesModel) getIntent().getSerializableExtra(WEB_PARAM);
    		 if (loadType == LOAD_TYPE_URL){
				 if(model!=null){
					 String param = GsonUtils.toJson(model).toString();
					 String url = actionUrl +"?"+"reqParam="+Uri.encode(param);
					 webView.loadUrl(url);
				 }else{
					 webView.loadUrl(actionUrl);
				 }
    		 }else{
    			 // Content mode: actionUrl is rendered as HTML with a null base URL.
    			 webView.loadDataWithBaseURL(null, actionUrl, "text/html", "utf-8", null);
    		 }
    		 titleView.setText(title);
    	 }else{
    		 ToastUtils.show(this, "数据为空");
    	 }
     }
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initViews() {
		webView = (WebView) findViewById(R.id.webview);
		backButton = (ImageView) findViewById(R.id.back);
		closeButton = (ImageView) findViewById(R.id.close_back);
		titleView = (TextView) findViewById(R.id.title);
		
		webSettings = webView.getSettings();
		webView.getSettings().setJavaScriptEnabled(true);
		
		// The bridge is registered before any page loads, so every page can call it; JsBridge
		// itself decides whether to answer.
		webView.addJavascriptInterface(new JsBridge(this), "interation");
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
		webSettings.setSupportMultipleWindows(false);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);

		// 设置数据库缓存路径
		String cacheDirPath = getFilesDir().getAbsolutePath() + CACHE_DIR_NAME;

		// The database and the app cache share one directory under internal files storage.
		webSettings.setDatabasePath(cacheDirPath);

		// 设置webview缓存appCache的路径
		webSettings.setAppCachePath(cacheDirPath);
		webSettings.setAppCacheEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		webView.setVerticalScrollBarEnabled(false);
		webSettings.setAllowFileAccess(true);
		// File access is on, but a page loaded from a file URL cannot read other files or other
		// origins.
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);

		// PageClient feeds pageUrl. Without it, pageUrl stays empty and JsBridge's host check
		// fails for any actionUrl that has a host.
		webView.setWebViewClient(new PageClient());
		webView.setWebChromeClient(new FileChooserClient());
		
	}
	/**
	 * All three startFileChooser overloads ignore acceptType and capture and forward to the
	 * single-Uri image picker; onShowFileChooser uses the array picker.
	 */
	private class FileChooserClient extends WebChromeClient {

        public void startFileChooser(ValueCallback<Uri> callback) {
        	AirLineActivity.this.startFileChooser(callback);
        }

	    public void startFileChooser(ValueCallback callback, String acceptType) {
        	AirLineActivity.this.startFileChooser(callback);
	    }

		public void startFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
			AirLineActivity.this.startFileChooser(callback);
		}
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePath, FileChooserParams fileChooserParams) {
			// Returning true means this client now owns filePath and must call it, which
			// onActivityResult does.
			AirLineActivity.this.startImageChooser(filePath);
			return true;
		}
	}
	
	/**
	 * The callback is stored before launching so onActivityResult can answer it. Only images are
	 * offered, whatever the page asks for.
	 */
	private void startFileChooser(ValueCallback<Uri> callback) {
		uploadMessage = callback;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_CODE_FILE_CHOOSER);
	}

	private void startImageChooser(ValueCallback<Uri[]> filePaths) {
		uploadMessageArray = filePaths;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		// The picker intent is wrapped in an explicit ACTION_CHOOSER titled Image Chooser.
		Intent chooser = new Intent(Intent.ACTION_CHOOSER);
		chooser.putExtra(Intent.EXTRA_INTENT, i);
		chooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
		startActivityForResult(chooser, REQUEST_CODE_IMAGE_CHOOSER);
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled or failed pick answers the pending callback with null, so the page's file
        // input is released.
        if (resultCode != Activity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_FILE_CHOOSER)
					uploadMessage.onReceiveValue(null);
			else
					uploadMessageArray.onReceiveValue(null);
		} else {
			if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
				if (null == uploadMessage) {
					return;
				}
				// resultCode is already RESULT_OK on this branch, so result is null only when no
				// intent came back.
				Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
				uploadMessage.onReceiveValue(result);
				uploadMessage = null;
			} else if (requestCode == REQUEST_CODE_IMAGE_CHOOSER) {
				if (null == uploadMessageArray) {
					return;
				}
				Uri result = intent != null && resultCode == RESULT_OK ? intent.getData() : null;
				if (result != null)
					uploadMessageArray.onReceiveValue(new Uri[]{result});
				else
					uploadMessageArray.onReceiveValue(new Uri[0]);
				// Clearing marks the request done, so a later OK result for the same code returns
				// early above.
				uploadMessageArray = null;
			}
		}
    }
	
    public class JsBridge {
		final AirLineActivity activity = AirLineActivity.this;
		private Context context;
		public JsBridge(Context context) {
	        this.context = context;
	    }
        @JavascriptInterface
	    public void onJsCall(String action) {
         if (!TextUtils.equals(Uri.parse(activity.pageUrl).getHost(), Uri.parse(activity.actionUrl).getHost())) {
        	 return;
         }
         if(action!=null && action.length()>0){
        	 // A non-empty action string is handed to ActionRouter together with the activity
        	 // context.
        	 ActionRouter.openAction(context, action);
         }else{
			 // A null or empty action logs the customer in; AirLineSessionCallback then reloads
			 // actionUrl with the refreshed session.
			 MKNetworkWrap.getInstance().customerLogin(new AirLineSessionCallback(this));
         }
	    }
	}
	
    /**
     * Tracks navigation. onPageStarted updates pageUrl for the bridge, and both the start and
     * finish of a load show the close button only while the WebView has back history.
     */
    public class PageClient extends WebViewClient { 
        public boolean openUrl(WebView view,String url){
        	view.loadUrl(url);
            return true; 
        }
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Set when a load starts, so a bridge call from the new page is checked against that
			// page's host.
			pageUrl = url;
			if(webView.canGoBack()){
				closeButton.setVisibility(View.VISIBLE);
			}else{
				closeButton.setVisibility(View.GONE);
			}
		}
        @Override
        public void onPageFinished(WebView view, String url) {
        	hideLoading();
        	if(webView.canGoBack()){
        		closeButton.setVisibility(View.VISIBLE);
        	}else{
        		closeButton.setVisibility(View.GONE);
        	}
        }
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Loading is hidden on error as well, so a failed load does not leave the indicator
			// showing.
			hideLoading();
		}
    }
}
