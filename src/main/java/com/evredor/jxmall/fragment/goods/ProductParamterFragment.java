/*
 * Shows product parameters in a WebView. After activity creation it loads a fixed page and
 * installs ParamterWebViewClient, so links tapped inside the page load in the same view.
 */
package com.evredor.jxmall.fragment.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragment;

/**
 * 商品参数
 *
 */
@SuppressLint("ValidFragment")
public class ProductParamterFragment extends BaseFragment {

    /**
     * Package-visible because ParamterWebViewClient loads followed URLs into it.
     */
    WebView paramterWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_paramter, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWebView();
        setupParamterView();
    }

    private void setupParamterView(){

    }

    private void initWebView(){
        paramterWebView = (WebView)getView().findViewById(R.id.webview);
        paramterWebView.loadUrl("http://www.baidu.com");
        paramterWebView.setWebViewClient(new ParamterWebViewClient(this));
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it has expired and fetches only
        // when no copy exists.
        paramterWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }
}
