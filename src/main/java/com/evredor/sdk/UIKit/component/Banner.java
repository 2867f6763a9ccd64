/*
 * Stacks a ViewPager filling the frame with a 16dp dot Indicator at its bottom and keeps them in
 * step: a page-change listener moves the current dot, and setAdapter sets the dot count. Auto
 * scroll is a Runnable that reposts itself on this view's message queue; setAutoScroll removes any
 * pending copy before posting, so only one chain runs at a time.
 */
package com.evredor.sdk.UIKit.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A paged image banner with a row of dots for the pages; with auto scroll on it moves to the
 * next page every AUTO_SCROLL_DELAY ms, wrapping to the first.
 */
public class Banner extends FrameLayout {

    private static final long AUTO_SCROLL_DELAY = 4000;

    private final ViewPager viewPager;
    private final Indicator indicator;
    private boolean autoScroll;

    /**
     * Advances one page, wrapping at the end: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. With
     * no adapter or a single page it skips the move but keeps rescheduling while autoScroll holds.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (autoScroll && adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            // Reposting only while autoScroll is true lets the chain end once auto scroll is
            // switched off.
            if (autoScroll) {
                postDelayed(this, AUTO_SCROLL_DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        // 16dp in pixels; at density 2 this is 32px, and the dots' radius is a quarter of it.
        int height = (int) (getResources().getDisplayMetrics().density * 16);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
    }

    /**
     * The adapter must not be null, since its count is read at once; pages added to it later leave
     * the dots stale until setAdapter runs again.
     */
    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        indicator.setCount(adapter.getCount());
        indicator.setCurrent(0);
    }

    public Indicator getIndicator() {
        return indicator;
    }

    /**
     * Removing first means two calls with true still leave one pending task; the first move comes
     * AUTO_SCROLL_DELAY after the call.
     */
    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        removeCallbacks(scrollTask);
        if (autoScroll) {
            postDelayed(scrollTask, AUTO_SCROLL_DELAY);
        }
    }

    /**
     * One dot per page; the current page's dot in the focus colour.
     */
    public static class Indicator extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int focusColor = 0xffffffff;
        private int unfocusColor = 0x80ffffff;
        private int count;
        private int current;

        public Indicator(Context context) {
            super(context);
        }

        public void setFocusColor(int color) {
            focusColor = color;
            invalidate();
        }

        public void setUnfocusColor(int color) {
            unfocusColor = color;
            invalidate();
        }

        /**
         * Package-private, so code outside this package can change only the colours.
         */
        void setCount(int count) {
            this.count = count;
            invalidate();
        }

        void setCurrent(int current) {
            this.current = current;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Dots have radius r = height / 4 and centres 4r apart, and the row is centred: width
            // 200, height 16, 3 dots give r = 4, step 16, x = (200 - 32) / 2 = 84, centres 84,
            // 100, 116.
            float radius = getHeight() / 4f;
            float step = radius * 4;
            float x = (getWidth() - step * (count - 1)) / 2f;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == current ? focusColor : unfocusColor);
                canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
            }
        }
    }
}
