/*
 * Handles the hardware back key on WebViewActivity's WebView. On key down it goes back one page
 * and consumes the event when there is history.
 */
package com.evredor.jxmall.activity.common;

import android.view.KeyEvent;
import android.view.View;

class WebViewKeyListener implements View.OnKeyListener {
    final WebViewActivity activity;

    WebViewKeyListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false for key-up events, other keys and an empty history passes them on, so
        // back then reaches the activity.
        if(event.getAction()==KeyEvent.ACTION_DOWN&&keyCode == KeyEvent.KEYCODE_BACK){
            if(activity.webView.canGoBack()){
                activity.webView.goBack();
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
}
