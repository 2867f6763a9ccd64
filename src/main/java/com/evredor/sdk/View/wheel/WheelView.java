/*
 * Draws the adapter's item texts in a column around a fixed middle slot marked by two lines.
 * currentItem is shared by drawing, dragging and setCurrentItem. A drag builds up in dragOffset.
 * Each whole item height travelled moves the wheel one step through setCurrentItem, which clamps
 * to the item range and tells every changing listener. The remainder shifts the drawn text until
 * the finger lifts.
 */
package com.evredor.sdk.View.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evredor.sdk.View.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: the adapter's items in a column, the current one in the middle between two
 * lines. Dragging up or down turns it an item at a time; every change of the current item is
 * reported to the changing listeners.
 */
public class WheelView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private ArrayWheelAdapter<?> viewAdapter;
    /**
     * Rows counted for the measured height and, halved, for how many neighbours are drawn on each
     * side.
     */
    private int visibleItems = 5;
    private int currentItem;
    private float lastY;
    /**
     * Pixels dragged that are not yet a whole item step; they shift the drawn text and are reset
     * to 0 on lift.
     */
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffcccccc);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        viewAdapter = adapter;
        // Resets to the first item without telling the listeners.
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // With no adapter or no items the call is ignored and currentItem stays.
        if (count == 0) {
            return;
        }
        // Clamps into range: with 10 items, -2 gives 0 and 12 gives 9.
        index = Math.max(0, Math.min(count - 1, index));
        // Listeners hear only real changes; a clamped index equal to the current one is silent.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int itemHeight() {
        // Row height is 2.2 text sizes: 16sp at scaled density 2 gives 32 px text and 70 px rows.
        return (int) (textPaint.getTextSize() * 2.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for visibleItems rows plus padding, within the parent's spec; 5 rows of 70 px with
        // no padding ask for 350.
        int height = resolveSize(itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (viewAdapter == null) {
            return;
        }
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f + dragOffset;
        // One extra row on each side, so items sliding in during a drag are already drawn; with 5
        // visible items i runs from -3 to 3. Indexes outside the adapter give null and are
        // skipped.
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            CharSequence text = viewAdapter.getItemText(currentItem + i);
            if (text != null) {
                textPaint.setAlpha(i == 0 ? 255 : 128);
                canvas.drawText(text.toString(), getWidth() / 2f, baseline + i * itemHeight, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // The int cast truncates toward zero, so only whole rows count: 150 px with 70 px
                // rows gives 2 steps and leaves 10.
                int steps = (int) (dragOffset / itemHeight());
                if (steps != 0) {
                    dragOffset -= steps * itemHeight();
                    // A downward drag (positive offset) moves to earlier items. The remainder is
                    // subtracted even when clamping holds the item at an end.
                    setCurrentItem(currentItem - steps);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting drops any partial drag, so the wheel snaps back to the current item.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
