package com.evredor.jxmall.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sums child sizes measured in onMeasure along one axis and takes the first child's size on the other. A
 * list using it sizes itself to its content.
 */
public class MeasuringLinearLayoutManager extends LinearLayoutManager {

    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private static final int DEFAULT_MAX_COUNT = 100;
    private final int[] childSizes;
    private int maxChildCount = DEFAULT_MAX_COUNT;
    private int[] tempSize;
    private boolean isUpdating;

    public MeasuringLinearLayoutManager(Context context) {
        super(context);
        childSizes = new int[2];
        tempSize = new int[2];
    }

    public MeasuringLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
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
            // If getOrientation() == HORIZONTAL, widths accumulate and height comes from child 0. Otherwise
            // heights accumulate and width comes from child 0. Example: children 30, 50 and 20 px
            // tall give 100.
            if (getOrientation() == HORIZONTAL) {
                width = width + tempSize[0];
                if (i == 0) height = tempSize[1];
            } else {
                height = height + tempSize[1];
                if (i == 0) width = tempSize[0];
            }
        }
        // Only EXACTLY overrides the summed height with the spec size. AT_MOST and UNSPECIFIED
        // keep the sum, and the fall-through adds nothing.
        switch (heightSpecMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSpecSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (widthSpecMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSpecSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        // The width follows the same rule as the height: only EXACTLY uses the spec size.
        setMeasuredDimension(width, height);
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
        // When the view is null, measuredDimension keeps its previous values.
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            // Subtracts getPaddingTop() + getPaddingBottom() from the parent size and applies p.height. That way
            // MATCH_PARENT, WRAP_CONTENT and exact heights each resolve properly.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);

            view.measure(widthSpec, childHeightSpec);

            // Includes margins. Example: 200 px tall with 10 px top and bottom margins stores 220.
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
