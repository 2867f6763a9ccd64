/*
 * Binds the two views of a multi-screen row, a TMMultiScreenView and its
 * TMMultiScreenViewScroller, found once by id. There are getters but no setters, so both
 * references stay fixed for the holder's lifetime.
 */
package com.evredor.jxmall.a.q.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.jxmall.view.multiscreen.TMMultiScreenView;
import com.evredor.jxmall.view.multiscreen.TMMultiScreenViewScroller;

public class MultiScreenViewHolder extends RecyclerView.ViewHolder
{
    private TMMultiScreenView screenView;
    private TMMultiScreenViewScroller scroller;

    public MultiScreenViewHolder(View itemView)
    {
        super(itemView);
        screenView = (TMMultiScreenView) itemView.findViewById(R.id.scroll_view);
        // Both casts throw ClassCastException if the layout uses another view type under these
        // ids.
        scroller = (TMMultiScreenViewScroller) itemView.findViewById(R.id.scroll_controller);
    }

    public TMMultiScreenView getScreenView()
    {
        return screenView;
    }

    public TMMultiScreenViewScroller getScroller()
    {
        return scroller;
    }
}
