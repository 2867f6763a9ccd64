// Stand-in for the widget library's vertical.VerticalRecyclerView (com.lzy.widget), which no
// registry serves: a RecyclerView for a VerticalSlide page (VerticalSlide checks whether it can
// still scroll).
package com.lzy.widget.vertical;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class VerticalRecyclerView extends RecyclerView {
    public VerticalRecyclerView(Context context) {
        super(context);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
