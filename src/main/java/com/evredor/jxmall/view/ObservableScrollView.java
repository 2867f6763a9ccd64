/*
 * Vertical scroll view that reports each change of scroll position to one optional listener,
 * passing itself with the new and old offsets.
 */
package com.evredor.jxmall.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lzy.widget.vertical.VerticalScrollView;

public class ObservableScrollView extends VerticalScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollViewListener
    {
        public void onScrolled(ObservableScrollView scrollView, int x, int y, int oldx,
                               int oldy);
    }
    /**
     * Holds at most one listener: setting a new one replaces the old, and null stops reporting.
     */
    private OnScrollViewListener scrollViewListener = null;
    public void setScrollViewListener(OnScrollViewListener scrollViewListener)
    {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy)
    {
        // The base class runs first, so its own scroll handling is complete before the listener
        // sees the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null)
        {
            scrollViewListener.onScrolled(this, x, y, oldx, oldy);
        }
    }

    public OnScrollViewListener getScrollViewListener() {
        return scrollViewListener;
    }
}
