/*
 * A horizontally scrolling row of tab views held in one LinearLayout, with currentItem as the
 * state every step reads. setTabs replaces the row and wires each tab's click to the select
 * listener with that tab's index. setCurrentItem stores the position, restyles every tab and
 * scrolls so that tab sits centred. After the children are drawn, the bar is painted under the tab
 * at currentItem.
 */
package com.evredor.sdk.View.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.evredor.sdk.View.indicator.slidebar.ColorBar;

/**
 * A scrollable row of tabs with a bar under the selected one. Tapping a tab reports it to the
 * OnItemSelectListener; the transition listener colours each tab as it is selected or not.
 */
public class ScrollIndicatorView extends HorizontalScrollView {

    private final LinearLayout tabLayout;
    private ColorBar scrollBar;
    private OnTransitionListener transitionListener;
    private OnItemSelectListener itemSelectListener;
    private int currentItem;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabLayout = new LinearLayout(context);
        // Wrap-content width lets the row grow wider than the view so it can scroll; match-parent
        // height makes the row as tall as the strip.
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ColorBar bar) {
        scrollBar = bar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionListener listener) {
        transitionListener = listener;
        // Restyles the tabs already present at once, so the listener may be set before or after
        // setTabs.
        updateTabs();
    }

    void setOnItemSelectListener(OnItemSelectListener listener) {
        itemSelectListener = listener;
    }

    void setTabs(View[] tabs) {
        tabLayout.removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int index = i;
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemSelected(index);
                    }
                }
            });
            tabLayout.addView(tabs[i]);
        }
        // currentItem is kept from before, so a new set of tabs starts with the same index
        // selected.
        updateTabs();
    }

    void setCurrentItem(int position) {
        currentItem = position;
        updateTabs();
        View tab = tabLayout.getChildAt(position);
        if (tab != null) {
            // Scroll x that centres the tab: a tab at left 300 and 100 wide in a 400-wide view
            // gives 300 - 150 = 150. A position outside the row finds no tab and leaves the scroll
            // as it is.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View tab = tabLayout.getChildAt(i);
            tab.setSelected(i == currentItem);
            if (transitionListener != null) {
                transitionListener.onTransition(tab, i == currentItem);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the bar is painted over the tabs.
        super.dispatchDraw(canvas);
        View tab = tabLayout.getChildAt(currentItem);
        if (scrollBar != null && tab != null) {
            scrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }

    public interface OnTransitionListener {
        void onTransition(View tabView, boolean selected);
    }

    interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
