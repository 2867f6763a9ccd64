/*
 * Grid layout manager that sizes a RecyclerView to the total height of its rows. onMeasure
 * measures each child and adds the height and top decoration of the first child in every row. The
 * width is kept at the size the parent offers.
 */
package com.evredor.jxmall.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public WrapContentGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Taking the smaller of the state and adapter counts keeps every position requested from
        // the recycler within both.
        int itemCount = Math.min(state.getItemCount(), getItemCount());
        int height = 0;
        for(int i=0; i<itemCount; i++){
            View v = recycler.getViewForPosition(i);
            measureChild(v,0,0);
            //该方法是用来测量viewHolder.itemView的width和height
            /*每行第一个，则加上view的高度和decorationView的高度，每行只需要加一次*/
            if(i % getSpanCount() == 0){
                // Only the first cell of each row adds height, so a taller cell later in the row
                // is ignored. Example: with spanCount 3 and 7 items, positions 0, 3 and 6 add,
                // giving three rows.
                height = height + v.getMeasuredHeight() + getTopDecorationHeight(v);
            }
        }
        // The width spec mode is ignored, and only its size is used.
        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), height);
    }
}
