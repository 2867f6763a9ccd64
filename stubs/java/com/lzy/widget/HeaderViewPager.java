// Stand-in for the widget library's HeaderViewPager (com.lzy.widget), which no registry serves;
// written from this app's callers. A vertical layout whose first child is a header: dragging up
// scrolls the whole layout until the header has gone (all but the top offset), then the current
// container's scrollable view scrolls; dragging down at that view's top brings the header back.
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class HeaderViewPager extends LinearLayout {
    private HeaderScrollHelper.ScrollableContainer container;
    private final int touchSlop;
    private int topOffset, maxY;
    private float downY, lastY;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        this.container = container;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (getChildCount() < 2) return;
        // The children get the header's scroll range in extra room, below the visible bottom.
        maxY = Math.max(0, getChildAt(0).getMeasuredHeight() - topOffset);
        int height = getMeasuredHeight();
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View scrollable = container == null ? null : container.getScrollableView();
            boolean atTop = scrollable == null || !scrollable.canScrollVertically(-1);
            if ((dy < -touchSlop && getScrollY() < maxY) || (dy > touchSlop && getScrollY() > 0 && atTop)) {
                lastY = ev.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int y = (int) (getScrollY() - (ev.getY() - lastY));
            scrollTo(0, Math.max(0, Math.min(maxY, y)));
            lastY = ev.getY();
        }
        return true;
    }
}
