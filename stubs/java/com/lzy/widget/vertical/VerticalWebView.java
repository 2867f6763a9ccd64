// Stand-in for the widget library's vertical.VerticalWebView (com.lzy.widget), which no registry
// serves: a WebView for a VerticalSlide page (VerticalSlide checks whether it can still scroll).
package com.lzy.widget.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VerticalWebView extends WebView {
    public VerticalWebView(Context context) {
        super(context);
    }

    public VerticalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
