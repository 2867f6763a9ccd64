package com.evredor.sdk.View.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The coloured bar a ScrollIndicatorView draws under its selected tab, centred on the tab.
 */
public class ColorBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int barWidth;
    private int barHeight;

    public ColorBar(Context context, int color, int height) {
        paint.setColor(color);
        this.barHeight = height;
    }

    public void setBarWidth(int width) {
        this.barWidth = width;
    }

    public void setBarHeight(int height) {
        this.barHeight = height;
    }

    /** Draws the bar at the bottom of the tab spanning left..right of a view height high. */
    public void draw(Canvas canvas, int left, int right, int height) {
        int width = barWidth > 0 ? barWidth : right - left;
        int start = left + (right - left - width) / 2;
        canvas.drawRect(start, height - barHeight, start + width, height, paint);
    }
}
