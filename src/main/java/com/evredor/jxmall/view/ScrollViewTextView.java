/*
 * Draws the notice text itself instead of using setText: onDraw paints one item's title and
 * subtitle at the left padding, centred vertically. A daemon Timer, created by the first setTexts
 * call, runs RefreshTimerTask every SWITCH_PERIOD ms. Helper objects that receive this view can
 * reach its state through the package-private fields.
 */
package com.evredor.jxmall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;
import java.util.Timer;

/**
 * 首页滚动公告：逐条轮换显示公告标题，点击时把当前公告的链接交给监听器。
 */
public class ScrollViewTextView extends TextView {

    private static final long SWITCH_PERIOD = 3000;

    int currentIndex;
    List<ScrollTextItem> items;
    boolean redrawRequested;
    OnTextClickListener itemClickListener;
    private Timer timer;

    public ScrollViewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ScrollItemClickListener(this));
    }

    /**
     * Restarts at the first item. The timer is created once and kept across later calls, so a new
     * list does not reset the switching rhythm.
     */
    public void setTexts(List<ScrollTextItem> texts) {
        this.items = texts;
        this.currentIndex = 0;
        if (timer == null) {
            timer = new Timer(true);
            timer.schedule(new RefreshTimerTask(this), SWITCH_PERIOD, SWITCH_PERIOD);
        }
        invalidate();
    }

    public void setOnItemClickLitener(OnTextClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || items.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // The index moves only when a redraw was flagged, one step per request, and wraps: with 3
        // items, index 2 goes to 0.
        if (redrawRequested) {
            redrawRequested = false;
            currentIndex = (currentIndex + 1) % items.size();
        }
        // The extra modulo keeps the index in range if a shorter list replaced the old one.
        ScrollTextItem item = items.get(currentIndex % items.size());
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // ascent is negative, so this baseline puts the text's ascent-to-descent box in the middle
        // of the view's height.
        float y = (getHeight() - paint.descent() - paint.ascent()) / 2;
        canvas.drawText(item.getTitle() + item.getSubtitle(), getPaddingLeft(), y, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            // A cancelled Timer cannot be restarted, so the field is cleared and a later setTexts
            // creates a new one.
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    public interface OnTextClickListener {
        void onTextClick(String url);
    }
}
