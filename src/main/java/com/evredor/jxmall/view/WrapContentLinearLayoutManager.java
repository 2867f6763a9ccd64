package com.evredor.jxmall.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sums child sizes measured in onMeasure along one axis and takes the first child's size on the other. A
 * list using it wraps its content instead of filling the parent.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private static final int DEFAULT_MAX_COUNT = 100;
    private final int[] childSizes;
    private int maxChildCount = DEFAULT_MAX_COUNT;
    private int[] tempSize;
    private boolean isUpdating;

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
        childSizes = new int[2];
        tempSize = new int[2];
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        childSizes = new int[2];
        tempSize = new int[2];
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                          int heightSpec) {
        int width = 0;
        int height = 0;
        int widthSpecMode = View.MeasureSpec.getMode(widthSpec);
        int heightSpecMode = View.MeasureSpec.getMode(heightSpec);
        int widthSpecSize = View.MeasureSpec.getSize(widthSpec);
        int heightSpecSize = View.MeasureSpec.getSize(heightSpec);
        for (int i = 0; i < getItemCount(); i++) {
            try {
                measureChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), tempSize);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                continue;
            }
            // If getOrientation() == HORIZONTAL, widths add up and height is the first child's. Otherwise
            // heights add up and width is the first child's. Example: three children 40 px tall
            // give a height of 120.
            if (getOrientation() == HORIZONTAL) {
                width = width + tempSize[0];
                if (i == 0) height = tempSize[1];
            } else {
                height = height + tempSize[1];
                if (i == 0) width = tempSize[0];
            }
        }
        // Only EXACTLY replaces the summed height with the spec size. AT_MOST and UNSPECIFIED keep
        // the sum, and falling through from EXACTLY changes nothing.
        switch (heightSpecMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSpecSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        // The incoming widthSpec is passed on unchanged together with the height worked out above.
        setMeasuredDimension(widthSpec, height);
    }

    /**
     * Measure the size of child represented by the given position.
     *
     * @param recycler Use this recycler to retrieve the view for measuring
     * @param position The position of the item whose size will be measured
     * @param widthSpec widthSpec
     * @param heightSpec heightSpec
     * @param measuredDimension A int array to store the measured size
     */
    private void measureChild(RecyclerView.Recycler recycler, int position,
                              int widthSpec, int heightSpec, int[] measuredDimension) {
        View view = recycler.getViewForPosition(position);
        // A null view leaves measuredDimension as it was.
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            // Takes the top and bottom padding off the parent size and combines the rest with p.height. This
            // respects MATCH_PARENT, WRAP_CONTENT and fixed heights.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);

            view.measure(widthSpec, childHeightSpec);

            // Margins are included. Example: 100 px wide with 8 px left and right margins stores
            // 116.
            measuredDimension[0] =
                    view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] =
                    view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

            recycler.recycleView(view);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

}
