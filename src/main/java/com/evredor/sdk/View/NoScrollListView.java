package com.evredor.sdk.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that records its height after the first layout and tracks whether it is scrolled to
 * its bottom edge (HeightMeasureListener, ScrollEdgeListener).
 */
public class NoScrollListView extends ListView {

    int listHeight;
    boolean atBottom;

    public NoScrollListView(Context context) {
        this(context, null);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new HeightMeasureListener(this));
        setOnScrollListener(new ScrollEdgeListener(this));
    }
}
