/*
 * Scroll view that takes a gesture away from its children, such as a nested list, once the finger
 * has moved vertically beyond the system touch slop.
 */
package com.evredor.jxmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ScrollViewForRecyclerView extends ScrollView{
    private int downRawX;
    private int downRawY;
    /**
     * Minimum travel in pixels before a move counts as a scroll, scaled for screen density by
     * ViewConfiguration.
     */
    private int touchSlop;

    public ScrollViewForRecyclerView(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public ScrollViewForRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public ScrollViewForRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so they stay comparable after this
                // view starts scrolling.
                downRawX = (int)event.getRawX();
                downRawY = (int)event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int)event.getRawY();
                // Only vertical travel counts. Example: with a slop of 16 and a down at y 400, a
                // move to 420 is intercepted, while a move to 410 is left to the child.
                if (Math.abs(moveY - downRawY) > touchSlop) {
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
